/*
 * Handles a tap on a row's receipt button. It finds the row's order through the adapter, disables
 * the button and calls orderTask.updateOrder with the order id and two empty strings.
 * ConfirmReceiptCallback receives the result and the same view.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ConfirmReceiptClickListener implements View.OnClickListener {
    final OrderPlacedListActivity.OrderPlacedListAdapter adapterRef;

    ConfirmReceiptClickListener(OrderPlacedListActivity.OrderPlacedListAdapter adapterRef) {
        this.adapterRef = adapterRef;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        final OrderOrderMeta orderMeta = adapterRef.getOrderMeta(v);
        // When getOrderMeta returns null nothing is sent and the button is never disabled.
        if (orderMeta != null) {
            String orderId = orderMeta.getOrderId();
            v.setEnabled(false);
            adapterRef.activity.orderTask.updateOrder(orderId, "", "", new ConfirmReceiptCallback(this, v));
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
