/*
 * Receives the outcome of the order update started by CancelOrderConfirmListener and updates the
 * screen. onBegin shows the header progress view. handle casts the result to ActionMessage and
 * passes it to showResult, which hides that view, dismisses any progress dialog, and then reports
 * failure or counts the change and reloads the list. The adapter is reached through the chain
 * clickParent.clickParent.adapterRef.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

class CancelOrderCallback implements AsyncTaskHelper.ActionCallback {
    final CancelOrderConfirmListener clickParent;

    CancelOrderCallback(CancelOrderConfirmListener clickParent) {
        this.clickParent = clickParent;
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        // The cast assumes the task hands back an ActionMessage or null.
        showResult(e, (ActionMessage) data, count);
    }

    @Override
    public void onBegin() {
        clickParent.clickParent.adapterRef.activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
    }

    public void showResult(Exception e, ActionMessage data, int count) {
        clickParent.clickParent.adapterRef.activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
        if (clickParent.clickParent.adapterRef.progressDialog != null) {
            clickParent.clickParent.adapterRef.progressDialog.dismiss();
        }
        // Failure is an exception, a missing result or a non-zero code. The message joins the
        // action_fail text, the exception message and the server message; for example, an
        // exception with message "timeout" and null data gives the action_fail text followed by
        // "timeout".
        if (e != null || data == null || data.getCode() != 0) {
            String failMessage = clickParent.clickParent.adapterRef.activity.getString(R.string.action_fail) + (e != null ? e.getMessage() : "")
                    + (data != null ? data.getMessage() : "");
            clickParent.clickParent.adapterRef.activity.showMessage(failMessage);
        } else {
            // The counter and the reload change only on success, so a failed cancel leaves both
            // the list and orderChangeCount as they were.
            clickParent.clickParent.adapterRef.activity.orderChangeCount++;
            clickParent.clickParent.adapterRef.activity.refreshOrders();
            clickParent.clickParent.adapterRef.activity.showMessageRes(R.string.order_cancel_success_text);
        }
    }
}
