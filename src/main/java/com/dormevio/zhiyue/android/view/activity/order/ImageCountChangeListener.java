/*
 * Rewrites the image hint text of OrderDetailEditActivity each time ImageCountHelper reports new
 * counts.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.ImageCountHelper;

class ImageCountChangeListener implements ImageCountHelper.ImageCountListener {
    final OrderDetailEditActivity activity;

    ImageCountChangeListener(OrderDetailEditActivity orderDetailEditActivity) {
        this.activity = orderDetailEditActivity;
    }

    /**
     * The format string receives delCount first and publishCount second; with publishCount 3 and
     * delCount 9 its placeholders get 9 then 3.
     */
    @Override
    public void onImageCountChanged(int publishCount, int delCount) {
        ((TextView) activity.findViewById(R.id.text_image_hint)).setText(String.format(activity.getString(R.string.image_count_hint), delCount, publishCount));
    }
}
