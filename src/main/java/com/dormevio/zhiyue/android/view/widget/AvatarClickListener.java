/*
 * Click handler that opens ImageViewerLauncher on the given activity with the profile's image
 * list, starting at index 0, between NBSEventTraceEngine enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.launcher.ImageViewerLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

/**
 * Opens the dating profile's images, from the first.
 */
@NBSInstrumented
class AvatarClickListener implements View.OnClickListener {
    final JiaoyouItemDialog dialog;
    final Activity activity;
    final List<String> images;

    AvatarClickListener(JiaoyouItemDialog dialog, Activity activity, List<String> images) {
        this.dialog = dialog;
        this.activity = activity;
        this.images = images;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Index 0 always opens the first image, whichever view was clicked, and this handler
        // leaves the dialog open.
        ImageViewerLauncher.open(activity, images, 0);
        NBSEventTraceEngine.onClickEventExit();
    }
}
