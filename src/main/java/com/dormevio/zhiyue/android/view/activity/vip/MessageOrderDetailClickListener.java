/*
 * Opens the placed-order detail screen for an order-message row. It calls
 * OrderPlacedDetailActivity.startWithType from the adapter's activity with the message's order id
 * and the type value 1.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.order.OrderPlacedDetailActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageOrderDetailClickListener implements View.OnClickListener {
    final MessageListAdapter.OrderMessageHolder holder;
    final Message message;

    MessageOrderDetailClickListener(MessageListAdapter.OrderMessageHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // getOrder() is dereferenced without a check, so the message must carry an order.
        OrderPlacedDetailActivity.startWithType(this.holder.outer.activity, this.message.getOrder().getId(), 1);
        NBSEventTraceEngine.onClickEventExit();
    }
}
