/*
 * Opens the profile of the user attached to an article-notice row. It passes the adapter's
 * activity, the message user's id and the flag false to UserProfileLauncher.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.launcher.UserProfileLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageUserProfileShowListener implements View.OnClickListener {
    final MessageListAdapter.ArticleNoticeHolder holder;
    final Message message;

    MessageUserProfileShowListener(MessageListAdapter.ArticleNoticeHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // getUser() is read directly, so the message must carry a user.
        UserProfileLauncher.open(this.holder.outer.activity, this.message.getUser().getUserId(), false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
