/*
 * Builds one TextView per tag inside this LinearLayout, using the padding and right margin stored
 * by setSpacing. setSpacing must therefore be called before setData for the spacing to apply.
 */
package com.dormevio.zhiyue.android.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoYouTagsBean;

import java.util.List;

/**
 * A dating profile's tags in a row, one label each.
 */
public class JiaoyouTagsView extends LinearLayout {
    int tagMargin;
    int tagPadding;

    public JiaoyouTagsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSpacing(int tagMargin, int tagPadding) {
        this.tagMargin = tagMargin;
        this.tagPadding = tagPadding;
    }

    public void setData(List<JiaoYouTagsBean> tags) {
        // Clears the old labels first, so a second call replaces them rather than appending; a
        // null list leaves the view empty.
        removeAllViews();
        if (tags == null) {
            return;
        }
        for (JiaoYouTagsBean tag : tags) {
            TextView label = new TextView(getContext());
            label.setText(tag.getName());
            label.setBackgroundResource(R.color.iOS7_c0);
            label.setPadding(tagPadding, 0, tagPadding, 0);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // Every label, the last one included, gets the margin on its right side only.
            params.rightMargin = tagMargin;
            addView(label, params);
        }
    }
}
