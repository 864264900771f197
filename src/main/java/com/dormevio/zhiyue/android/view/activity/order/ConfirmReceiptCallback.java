/*
 * Reports the result of the orderTask.updateOrder call started by ConfirmReceiptClickListener.
 * onBegin shows the header progress view. handle casts the data to ActionMessage, and showResult
 * hides that view, enables the tapped button again, then shows a failure message or increments
 * orderChangeCount and reloads the orders.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

class ConfirmReceiptCallback implements AsyncTaskHelper.ActionCallback {
    final ConfirmReceiptClickListener clickParent;
    final View view;

    ConfirmReceiptCallback(ConfirmReceiptClickListener clickParent, View v) {
        this.clickParent = clickParent;
        this.view = v;
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        showResult(e, (ActionMessage) data, count);
    }

    @Override
    public void onBegin() {
        clickParent.adapterRef.activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
    }

    public void showResult(Exception e, ActionMessage data, int count) {
        clickParent.adapterRef.activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
        // The button is enabled before the outcome check, so both a failure and a success leave it
        // usable.
        view.setEnabled(true);
        // Failure covers an exception, a missing result or a non-zero code; on success no message
        // is shown, only the reload.
        if (e != null || data == null || data.getCode() != 0) {
            String failMessage = clickParent.adapterRef.activity.getString(R.string.action_fail) + (e != null ? e.getMessage() : "")
                    + (data != null ? data.getMessage() : "");
            clickParent.adapterRef.activity.showMessage(failMessage);
        } else {
            clickParent.adapterRef.activity.orderChangeCount++;
            clickParent.adapterRef.activity.refreshOrders();
        }
    }
}
