/*
 * Opens the placed-order detail screen for an order-message row through
 * OrderPlacedDetailActivity.start, using the adapter's activity and the message's order id, with
 * no type argument.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.order.OrderPlacedDetailActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageOrderOpenClickListener implements View.OnClickListener {
    final MessageListAdapter.OrderMessageHolder holder;
    final Message message;

    MessageOrderOpenClickListener(MessageListAdapter.OrderMessageHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // getOrder() is read directly, so a message without an order cannot take this listener.
        OrderPlacedDetailActivity.start(this.holder.outer.activity, this.message.getOrder().getId());
        NBSEventTraceEngine.onClickEventExit();
    }
}
