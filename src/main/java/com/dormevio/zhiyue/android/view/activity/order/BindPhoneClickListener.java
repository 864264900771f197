/*
 * Confirm-dialog listener for OrderDetailEditActivity that, when clicked, opens
 * VipBindPhoneActivity through its static start helper, passing 12, an empty string and "bind" as
 * given.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class BindPhoneClickListener implements ConfirmDialog.ConfirmDialogListener {
    final OrderDetailEditActivity activity;

    BindPhoneClickListener(OrderDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Enter and exit calls bracket the click as in the other listeners here.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        VipBindPhoneActivity.start(activity.getActivity(), 12, "", "bind");
        NBSEventTraceEngine.onClickEventExit();
    }
}
