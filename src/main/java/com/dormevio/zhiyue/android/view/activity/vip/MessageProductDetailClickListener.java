/*
 * Opens product detail for a product-message row. It sets the data statistic's current center to
 * user_center_system. It then starts OrderProductDetailInfoActivity for the message's item id with
 * both boolean flags false. Only after that does it record a MESSAGE_NOTICE action with target
 * type PRODUCT for the same item id.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.DataStatistic;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.utils.ActionTracker;
import com.dormevio.zhiyue.android.view.activity.order.OrderProductDetailInfoActivity;
import com.dormevio.zhiyue.android.view.tracking.ActionUrlBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageProductDetailClickListener implements View.OnClickListener {
    final MessageListAdapter.ProductMessageHolder holder;
    final Message message;

    MessageProductDetailClickListener(MessageListAdapter.ProductMessageHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        DataStatistic statistic = ZhiyueApplication.instance.getDataStatistic();
        // The center is set before the activity starts, so the statistic already holds
        // user_center_system when the detail screen launches.
        statistic.setCurrentCenter("user_center_system", null);
        OrderProductDetailInfoActivity.start(this.holder.outer.activity, this.message.getItemId(), false, false);
        // Here tracking follows the start call, whereas the notice listeners track before opening.
        ActionTracker.track(ActionUrlBuilder.build(ActionUrlBuilder.Source.MESSAGE_NOTICE, this.message.getItemId(), ActionUrlBuilder.ActionTargetType.PRODUCT));
        NBSEventTraceEngine.onClickEventExit();
    }
}
