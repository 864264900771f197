/*
 * Opens the product of an order row through ProductItemNavigator and records the tap with
 * ActionTracker. The tracking URL is built from the order id and item id with the SHOP target
 * type.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.utils.ActionTracker;
import com.dormevio.zhiyue.android.view.activity.common.ProductItemNavigator;
import com.dormevio.zhiyue.android.view.tracking.ActionUrlBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented

class ProductItemClickListener implements View.OnClickListener {
    final OrderPlacedListActivity.OrderPlacedListAdapter.OrderItemHolder holder;
    final OrderOrderMeta meta;

    ProductItemClickListener(OrderPlacedListActivity.OrderPlacedListAdapter.OrderItemHolder holder, OrderOrderMeta meta) {
        this.holder = holder;
        this.meta = meta;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Navigation runs before tracking. Both steps read meta.getItem(), and the tracking line
        // calls getItemId on it, so it needs a non-null item.
        ProductItemNavigator.open(holder.adapter.activity.getActivity(), meta.getItem());
        ActionTracker.track(ActionUrlBuilder.build(meta.getOrderId(), meta.getItem().getItemId(), 0, ActionUrlBuilder.ActionTargetType.SHOP));
        NBSEventTraceEngine.onClickEventExit();
    }
}
