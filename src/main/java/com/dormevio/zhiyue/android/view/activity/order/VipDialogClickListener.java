/*
 * Opens a VipDialog for the order in the tapped row after hiding the soft keyboard. The dialog
 * gets the whole order meta and a VipDialogCallback, which reloads the list when the dialog
 * reports a changed order. A null lookup from getOrderMeta leaves the tap without effect.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.utils.KeyboardUtils;
import com.dormevio.zhiyue.android.view.activity.vip.VipDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VipDialogClickListener implements View.OnClickListener {
    final OrderPlacedListActivity.OrderPlacedListAdapter adapterRef;

    VipDialogClickListener(OrderPlacedListActivity.OrderPlacedListAdapter adapterRef) {
        this.adapterRef = adapterRef;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        final OrderOrderMeta orderMeta = adapterRef.getOrderMeta(v);
        if (orderMeta != null) {
            String orderId = orderMeta.getOrderId();
            KeyboardUtils.hideKeyboard(v); // 隐藏键盘
            // Each tap creates a new dialog and a new callback, and every callback reaches the
            // activity through this listener's adapterRef.
            new VipDialog(adapterRef.activity.getActivity(), orderMeta, new VipDialogCallback(this)).show();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
