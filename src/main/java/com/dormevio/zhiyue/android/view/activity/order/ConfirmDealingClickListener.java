/*
 * Starts the confirm-order request for the order in the tapped row. It disables the button and
 * opens a progress dialog before calling orderTask.confirmOrder, and ConfirmDealingCallback later
 * undoes both.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented

class ConfirmDealingClickListener implements View.OnClickListener { // 确认处理
    final OrderPlacedListActivity.OrderPlacedListAdapter adapterRef;

    ConfirmDealingClickListener(OrderPlacedListActivity.OrderPlacedListAdapter adapterRef) {
        this.adapterRef = adapterRef;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        final OrderOrderMeta orderMeta = adapterRef.getOrderMeta(v);
        if (orderMeta != null) {
            String orderId = orderMeta.getOrderId();
            // Disabling the view blocks repeat taps while the request is pending; the callback
            // receives v so it can enable that same view again on any outcome.
            v.setEnabled(false);
            adapterRef.showProgressDialog(R.string.order_dealing_shop_text);
            adapterRef.activity.orderTask.confirmOrder(orderId, new ConfirmDealingCallback(this, v));
        }
        NBSEventTraceEngine.onClickEventExit();

    }
}
