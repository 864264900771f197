/*
 * Badge image view: setData hides it when the icon address is blank, otherwise shows it, sets the
 * description for accessibility and loads the icon through the shared ImageLoader.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.StringUtils;

/**
 * A user's verified ("V") badge: shown with the badge's icon, hidden for users without one.
 */
public class VImageView extends ImageView {

    public VImageView(Context context) {
        super(context);
    }

    public VImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(String vIcon, String desc) {
        // GONE also frees the badge's layout space; the old image stays until a later non-blank
        // call replaces it.
        if (StringUtils.isBlank(vIcon)) {
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        setContentDescription(desc);
        ImageLoader.getInstance().display(vIcon, this);
    }
}
