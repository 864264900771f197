/*
 * Handles the cancel-order button in an order row. It looks up the row's order through the
 * adapter, hides the soft keyboard and asks for confirmation. CancelOrderConfirmListener starts
 * the request only when the user confirms, and it carries the order id captured here.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.utils.KeyboardUtils;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CancelOrderClickListener implements View.OnClickListener { // 取消订单
    final OrderPlacedListActivity.OrderPlacedListAdapter adapterRef;

    CancelOrderClickListener(OrderPlacedListActivity.OrderPlacedListAdapter adapterRef) {
        this.adapterRef = adapterRef;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // getOrderMeta resolves the order from the tapped view; a null result makes the tap do
        // nothing apart from the trace calls.
        final OrderOrderMeta orderMeta = adapterRef.getOrderMeta(v);
        if (orderMeta != null) {
            String orderId = orderMeta.getOrderId();
            KeyboardUtils.hideKeyboard(v); // 隐藏键盘
            // Only the confirm listener carries the order id; the second text is empty and the
            // final listener argument is null.
            ConfirmDialog.showConfirmDialog(adapterRef.activity.getActivity(), adapterRef.inflater, adapterRef.activity.getString(R.string.order_cancle_dialog_text), "",
                    adapterRef.activity.getString(R.string.order_cancel_text), new CancelOrderConfirmListener(this, orderId), null);
        }
        NBSEventTraceEngine.onClickEventExit();

    }
}
