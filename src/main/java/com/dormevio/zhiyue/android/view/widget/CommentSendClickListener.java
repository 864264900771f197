/*
 * Calls the controller's sendComment on every click. The call sits between the tracing engine's
 * enter and exit calls, so the trace covers the whole handler.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CommentSendClickListener implements View.OnClickListener {
    CommentSendClickListener(InputController owner) {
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
