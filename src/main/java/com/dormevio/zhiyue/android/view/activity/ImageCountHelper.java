/*
 * Fills a container with one square ImageView per image URL and keeps two counters in step with
 * it: publishCount, the images still shown, and delCount, the ones removed by a tap. setImages
 * must run first, because it stores the container and resets both counts. After that, each tap
 * removes its own view, moves one from publishCount to delCount, and reports both numbers to the
 * listener.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * Shows a screen's images in a row and counts them: a tap on one deletes it, and the listener hears
 * how many are left to publish and how many were deleted after every change.
 */
@NBSInstrumented
public class ImageCountHelper implements View.OnClickListener {

    public interface ImageCountListener {
        void onImageCountChanged(int publishCount, int delCount);
    }

    final ImageCountListener listener;
    /**
     * Set by setImages and used by onClick to remove tapped views; it is null until setImages has
     * run.
     */
    ViewGroup container;
    int publishCount;
    int delCount;

    public ImageCountHelper(ImageCountListener listener) {
        this.listener = listener;
    }

    public void setImages(ViewGroup container, List<String> images) {
        this.container = container;
        container.removeAllViews();
        // Every image gets the same side length from the shop_image_size dimension, used both for
        // its layout and as the loader's target size.
        int size = container.getResources().getDimensionPixelSize(R.dimen.shop_image_size);
        if (images != null) {
            for (String url : images) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(this);
                container.addView(imageView, new ViewGroup.LayoutParams(size, size));
                ImageLoader.getInstance().display(imageView, url, size, size);
            }
        }
        // Counting the container's children rather than the list makes a null list give 0; e.g.
        // three urls give publishCount 3 and delCount 0.
        publishCount = container.getChildCount();
        delCount = 0;
        listener.onImageCountChanged(publishCount, delCount);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // One tap with three images shown and none deleted removes that view and reports 2 and 1.
        container.removeView(v);
        publishCount--;
        delCount++;
        listener.onImageCountChanged(publishCount, delCount);
        NBSEventTraceEngine.onClickEventExit();
    }
}
