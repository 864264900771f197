/*
 * Opens OrderPlacedDetailActivity for the order this listener was built with. The order id comes
 * from the meta captured at construction. The activity's type field is read at tap time, so a
 * later change to it is reflected when the tap happens.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OrderDetailClickListener implements View.OnClickListener { // 查看详情
    final OrderPlacedListActivity.OrderPlacedListAdapter.OrderItemHolder holder;
    final OrderOrderMeta meta;

    OrderDetailClickListener(OrderPlacedListActivity.OrderPlacedListAdapter.OrderItemHolder holder, OrderOrderMeta meta) {
        this.holder = holder;
        this.meta = meta;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The trailing 0 is passed to the detail activity as given.
        OrderPlacedDetailActivity.start(holder.adapter.activity.getActivity(), meta.getOrderId(), holder.adapter.activity.type, 0);
        NBSEventTraceEngine.onClickEventExit();

    }
}
