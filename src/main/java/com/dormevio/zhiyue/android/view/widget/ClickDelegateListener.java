/*
 * Forwards clicks to the input controller's moreListener and does nothing when none is set. Each
 * click is wrapped in enter and exit calls to the click tracing engine.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ClickDelegateListener implements View.OnClickListener {
    ClickDelegateListener(InputController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (owner.moreListener != null)
            owner.moreListener.onMoreClick();
        NBSEventTraceEngine.onClickEventExit();
    }

    final InputController owner;
}
