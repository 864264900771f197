/*
 * Opens the sliding menu of the host FixNavActivity when the frame's menu button is tapped.
 */
package com.dormevio.zhiyue.android.view.activity.main;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the main screen's sliding menu.
 */
@NBSInstrumented
class MenuButtonClickListener implements View.OnClickListener {
    final MainFrameController owner;

    MenuButtonClickListener(MainFrameController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The next line casts without checking, so a host that is not a FixNavActivity throws a
        // ClassCastException here, unlike MainFrameController.onLeave, which checks the type
        // first.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ((FixNavActivity) owner.activity).getSlidingMenu().setVisible(true);
        NBSEventTraceEngine.onClickEventExit();
    }
}
