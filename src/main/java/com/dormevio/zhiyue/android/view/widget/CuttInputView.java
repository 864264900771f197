/*
 * Holds the comment input's views: the constructor inflates cutt_input_view into this layout and
 * looks up each part by id into fields that InputController reads and wires. Nothing here changes
 * which bar or panel is visible except show(); switching between the text bar, the extra panel and
 * the image preview is left to InputController.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;

/**
 * The comment input: the text bar (voice toggle, text, send), the bar shown while a voice take
 * records, the extra panel (hold to record, image, more, back to text), the image preview, and the
 * recording and cancel tips. InputController drives it.
 */
public class CuttInputView extends RelativeLayout {
    /**
     * InputController reads the typed text from this field and sets the edit-text listeners on it;
     * show() also makes it focusable.
     */
    public final EmoticonTextEdit editText;
    final View normalInputBar;
    final View voiceBar;
    final View inputLayout;
    final View recordingTip;
    final View cancelTip;
    public final View extraBar;
    public final View voiceToggle;
    public final View textModeButton;
    final View textModeIcon;
    final Button sendButton;
    final View progressView;
    final View recordButton;
    final View imageButton;
    final View moreButton;
    final View previewBar;
    final TextView previewText;
    final View previewSendButton;

    public CuttInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated views as children of this layout, so the
        // findViewById calls below search them; an id missing from the layout leaves its field
        // null.
        LayoutInflater.from(context).inflate(R.layout.cutt_input_view, this, true);
        editText = findViewById(R.id.text);
        normalInputBar = findViewById(R.id.normal_input);
        voiceBar = findViewById(R.id.input_voice_bar);
        inputLayout = findViewById(R.id.input_layout);
        recordingTip = findViewById(R.id.input_recording_tip);
        cancelTip = findViewById(R.id.input_cancel_tip);
        extraBar = findViewById(R.id.input_extra_bar);
        voiceToggle = findViewById(R.id.input_voice_toggle);
        textModeButton = findViewById(R.id.input_text_mode);
        textModeIcon = findViewById(R.id.input_text_mode_icon);
        sendButton = findViewById(R.id.input_send);
        progressView = findViewById(R.id.input_progress);
        recordButton = findViewById(R.id.input_record);
        imageButton = findViewById(R.id.input_image);
        moreButton = findViewById(R.id.input_more);
        previewBar = findViewById(R.id.input_preview);
        previewText = findViewById(R.id.input_preview_text);
        previewSendButton = findViewById(R.id.input_preview_send);
    }

    /**
     * The view is made focusable, also in touch mode, before focus is requested, because
     * requestFocus has no effect on a view that can't take focus.
     */
    public void show() {
        setVisibility(VISIBLE);
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
    }
}
