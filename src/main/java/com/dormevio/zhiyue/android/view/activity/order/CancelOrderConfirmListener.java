/*
 * Runs when the cancel confirmation is accepted. It opens the adapter's progress dialog and sends
 * the order update with CancelOrderCallback as the result handler. The order id is fixed at
 * construction, so each dialog acts on the order that was tapped when it opened.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CancelOrderConfirmListener implements ConfirmDialog.ConfirmDialogListener {
    final CancelOrderClickListener clickParent;
    final String orderId;

    CancelOrderConfirmListener(CancelOrderClickListener clickParent, String orderId) {
        this.clickParent = clickParent;
        this.orderId = orderId;

    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The progress dialog opened here is dismissed by CancelOrderCallback.showResult once the
        // task reports back.
        clickParent.adapterRef.showProgressDialog(R.string.order_cancle_dialog_title);
        clickParent.adapterRef.activity.orderTask.updateOrder(orderId, "", "", new CancelOrderCallback(this));
        NBSEventTraceEngine.onClickEventExit();
    }
}
