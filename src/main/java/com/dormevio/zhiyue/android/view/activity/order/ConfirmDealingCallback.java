/*
 * Handles the result of the confirmOrder task started by ConfirmDealingClickListener. It keeps the
 * tapped button so it can enable it again. It hides the header progress view and the adapter's
 * progress dialog, then either reports failure or counts the change, reloads the orders and shows
 * order_confirmed_shop_text.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.view.task.OrderAppealTask;

class ConfirmDealingCallback implements OrderAppealTask.OrderActionCallback {
    final ConfirmDealingClickListener clickParent;
    final View view;

    ConfirmDealingCallback(ConfirmDealingClickListener clickParent, View v) {
        this.clickParent = clickParent;
        this.view = v;
    }

    @Override
    public void onBegin() {
        clickParent.adapterRef.activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void onResult(Exception e, final OrderOrderMeta result) {
        clickParent.adapterRef.activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
        // The button is enabled again before the outcome check, so it is usable after both a
        // failure and a success.
        view.setEnabled(true);
        if (clickParent.adapterRef.progressDialog != null) {
            clickParent.adapterRef.progressDialog.dismiss();
        }
        // The order result also carries the status: a non-zero getCode counts as failure. With e
        // null and a result whose code is 3, the message is the action_fail text followed by the
        // result's own message.
        if (e != null || result == null || result.getCode() != 0) {
            String failMessage = clickParent.adapterRef.activity.getString(R.string.action_fail) + (e != null ? e.getMessage() : "")
                    + (result != null ? result.getMessage() : "");
            clickParent.adapterRef.activity.showMessage(failMessage);
        } else {
            clickParent.adapterRef.activity.orderChangeCount++;
            clickParent.adapterRef.activity.refreshOrders();
            clickParent.adapterRef.activity.showMessageRes(R.string.order_confirmed_shop_text);
        }
    }
}
