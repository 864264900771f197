/*
 * Opens OrderGroupProductOrderListActivity for a group order row. The holder, order meta, status
 * and tag name are captured when the listener is created and are read only when the row is tapped.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class GroupOrderListClickListener implements View.OnClickListener {
    final OrderPlacedListActivity.OrderPlacedListAdapter.OrderGroupItemHolder holder;
    final OrderOrderMeta meta;
    final int status;
    final String tagName;

    GroupOrderListClickListener(OrderPlacedListActivity.OrderPlacedListAdapter.OrderGroupItemHolder holder, OrderOrderMeta meta, int status, String tagName) {
        this.holder = holder;
        this.meta = meta;
        this.status = status;
        this.tagName = tagName;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // status becomes a string by concatenation, so 3 is passed as "3". The group-status and
        // action flags come straight from the meta, and the final 7 is passed as given.
        OrderGroupProductOrderListActivity.start(holder.adapter.activity.getActivity(), meta.getOrderId(), status + "", tagName, meta.getIsGroupStatus(),
                meta.getIsAction(), 7);
        NBSEventTraceEngine.onClickEventExit();
    }
}
