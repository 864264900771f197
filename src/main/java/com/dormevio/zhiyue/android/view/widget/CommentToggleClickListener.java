/*
 * Calls the controller's sendComment on every click, the same action as the send-button listener.
 * The call is wrapped in the tracing engine's enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CommentToggleClickListener implements View.OnClickListener {
    CommentToggleClickListener(InputController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        owner.sendComment();
        NBSEventTraceEngine.onClickEventExit();
    }

    final InputController owner;
}
