/*
 * Opens OrderCustomerAppealActivity for the order in the tapped row after hiding the soft
 * keyboard. The order id and pay type come from the row's order meta, looked up at tap time; a
 * null meta makes the tap a no-op.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.utils.KeyboardUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CustomerAppealClickListener implements View.OnClickListener { // 发起客服申诉
    final OrderPlacedListActivity.OrderPlacedListAdapter adapterRef;

    CustomerAppealClickListener(OrderPlacedListActivity.OrderPlacedListAdapter adapterRef) {
        this.adapterRef = adapterRef;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        final OrderOrderMeta orderMeta = adapterRef.getOrderMeta(v);
        if (orderMeta != null) {
            String orderId = orderMeta.getOrderId();
            KeyboardUtils.hideKeyboard(v); // 隐藏键盘
            // Integer.valueOf(...).toString() turns the pay type into a decimal string, so a type
            // of 2 reaches the activity as "2"; the final 2 is passed as given.
            OrderCustomerAppealActivity.start(adapterRef.activity.getActivity(), orderId, Integer.valueOf(orderMeta.getPay().getType()).toString(), 2);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
