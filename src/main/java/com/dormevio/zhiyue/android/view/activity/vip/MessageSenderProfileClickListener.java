/*
 * Opens the sender's profile from a sender-message row. It uses an activity passed in by the
 * caller, the message user's id and the flag false.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.launcher.UserProfileLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageSenderProfileClickListener implements View.OnClickListener {
    /**
     * The caller supplies this activity for launching the profile, instead of it being reached
     * through the holder's adapter.
     */
    final Activity activity;
    final MessageListAdapter.SenderMessageHolder holder;
    final Message message;

    MessageSenderProfileClickListener(MessageListAdapter.SenderMessageHolder holder, Message message, Activity activity) {
        this.holder = holder;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // getUser() must be non-null, since its id is read directly.
        UserProfileLauncher.open(this.activity, this.message.getUser().getUserId(), false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
