/*
 * Click listener for the input's image button that asks its InputController to start the image
 * picker.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the image picker; the host hands the picked image to InputController.onActivityResult.
 */
@NBSInstrumented
class ImagePickClickListener implements View.OnClickListener {
    ImagePickClickListener(InputController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The NBSEventTraceEngine enter and exit calls bracket the click so the event is traced
        // around pickImage.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        owner.pickImage();
        NBSEventTraceEngine.onClickEventExit();
    }

    final InputController owner;
}
