/*
 * Opens the profile of the user attached to a product-message row. It uses UserProfileLauncher
 * with the adapter's activity, that user's id and the flag false.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.launcher.UserProfileLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageUserProfileTapListener implements View.OnClickListener {
    final MessageListAdapter.ProductMessageHolder holder;
    final Message message;

    MessageUserProfileTapListener(MessageListAdapter.ProductMessageHolder holder, Message message) {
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
