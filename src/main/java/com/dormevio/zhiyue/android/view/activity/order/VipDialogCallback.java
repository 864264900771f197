/*
 * Receives the VIP dialog's order-changed notice, counts the change on the activity and reloads
 * the order list.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import com.dormevio.zhiyue.android.view.activity.vip.VipDialog;

class VipDialogCallback implements VipDialog.VipDialogListener {

    final VipDialogClickListener clickParent;

    VipDialogCallback(VipDialogClickListener clickParent) {
        this.clickParent = clickParent;
    }

    @Override
    public void onOrderChanged() {
        clickParent.adapterRef.activity.orderChangeCount++;
        clickParent.adapterRef.activity.refreshOrders();
    }
}
