/*
 * An EditText that sends the back key to a listener before the keyboard handles it.
 */
package com.dormevio.zhiyue.android.utils.emoticon.meta;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

/**
 * The comment text field. The back key, while the keyboard is up, goes to the OnBackListener,
 * which uses it up.
 */
public class EmoticonTextEdit extends EditText {
    public interface OnBackListener {
        void onBack();
    }

    private OnBackListener onBackListener;

    public EmoticonTextEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the key's release is caught, so the press still goes through super. With no
        // listener set, back behaves as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP && onBackListener != null) {
            onBackListener.onBack();
            // Returning true uses up the event before the keyboard sees it, so the listener must
            // hide the keyboard itself if needed.
            return true;
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
