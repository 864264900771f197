/*
 * Confirm-dialog listener that RemoveOrderCallback creates for its message dialog. It keeps a
 * reference to that callback, and a click only passes through the trace engine's enter and exit
 * calls.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RemoveDialogClickListener implements ConfirmDialog.ConfirmDialogListener {
    final RemoveOrderCallback removeCallback;

    RemoveDialogClickListener(RemoveOrderCallback removeCallback) {
        this.removeCallback = removeCallback;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        NBSEventTraceEngine.onClickEventExit();
    }
}
