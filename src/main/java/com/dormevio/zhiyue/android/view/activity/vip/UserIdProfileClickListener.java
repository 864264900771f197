/*
 * Opens the profile of a user given directly by id rather than through a message. It passes the id
 * fixed at construction, the adapter's activity and the flag false to UserProfileLauncher.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.launcher.UserProfileLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class UserIdProfileClickListener implements View.OnClickListener {
    final MessageListAdapter.LinkMessageHolder holder;
    /**
     * The id is captured when the listener is built, so every click on this view opens the same
     * user.
     */
    final String userId;

    UserIdProfileClickListener(MessageListAdapter.LinkMessageHolder holder, String userId) {
        this.holder = holder;
        this.userId = userId;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        UserProfileLauncher.open(this.holder.outer.activity, this.userId, false);
        NBSEventTraceEngine.onClickEventExit();
    }
}
