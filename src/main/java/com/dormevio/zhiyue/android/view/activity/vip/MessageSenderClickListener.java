/*
 * Opens the sender's profile from a red-packet message row. It calls UserProfileLauncher with the
 * adapter's activity, the message user's id and the flag false.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.launcher.UserProfileLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageSenderClickListener implements View.OnClickListener {
    final MessageListAdapter.RedPacketMessageHolder holder;
    final Message message;

    MessageSenderClickListener(MessageListAdapter.RedPacketMessageHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // getUser() is dereferenced without a check, so the message must carry a user.
        UserProfileLauncher.open(this.holder.outer.activity, this.message.getUser().getUserId(), false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
