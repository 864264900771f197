/*
 * Opens the receive detail of a red packet from a red-packet message row. It sets the statistic
 * center to user_center_system and tracks a MESSAGE_NOTICE action keyed by the message's item id
 * with target UNKNOW. It then starts RedPacketReceiveDetailActivity for the red packet's id.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.DataStatistic;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.utils.ActionTracker;
import com.dormevio.zhiyue.android.view.activity.vip.account.promotion.RedPacketReceiveDetailActivity;
import com.dormevio.zhiyue.android.view.tracking.ActionUrlBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageRedPacketClickListener implements View.OnClickListener {
    final MessageListAdapter.RedPacketMessageHolder holder;
    final Message message;

    MessageRedPacketClickListener(MessageListAdapter.RedPacketMessageHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        DataStatistic statistic = ZhiyueApplication.instance.getDataStatistic();
        statistic.setCurrentCenter("user_center_system", null);
        // The tracked id is the message's item id, while the screen opens with the red packet's
        // own id; the two come from different fields.
        ActionTracker.track(ActionUrlBuilder.build(ActionUrlBuilder.Source.MESSAGE_NOTICE, this.message.getItemId(), ActionUrlBuilder.ActionTargetType.UNKNOW));
        // getRedPacket() is dereferenced directly, so the message must carry a red packet.
        RedPacketReceiveDetailActivity.start(this.holder.outer.activity, this.message.getRedPacket().getRedPacketId());
        NBSEventTraceEngine.onClickEventExit();
    }
}
