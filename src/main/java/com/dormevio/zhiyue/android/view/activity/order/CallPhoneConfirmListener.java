/*
 * Runs when the user confirms the call dialog opened by CallPhoneClickListener, and starts dialing
 * through KeyboardUtils.dial. It reads the activity and the order data through its parent listener
 * rather than keeping its own copies.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.utils.KeyboardUtils;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CallPhoneConfirmListener implements ConfirmDialog.ConfirmDialogListener {
    final CallPhoneClickListener clickParent;

    CallPhoneConfirmListener(CallPhoneClickListener clickParent) {
        this.clickParent = clickParent;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The number gets a tel: prefix; the cast assumes the "tel" value is a String, and any
        // other type throws ClassCastException here.
        KeyboardUtils.dial(clickParent.holder.adapter.activity.getActivity(), "tel:" + (String) clickParent.meta.getData().get("tel"));
        NBSEventTraceEngine.onClickEventExit();
    }
}
