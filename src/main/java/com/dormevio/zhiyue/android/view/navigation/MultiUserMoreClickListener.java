/*
 * Opens the discover screen for the "more" link of a multi-user row, using a DiscoverType built
 * from the mapped type, the group title, two zero values and the raw user type string.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MultiUserBvo;
import com.dormevio.zhiyue.android.model.meta.chatting.DiscoverType;
import com.dormevio.zhiyue.android.view.activity.chatting.ChatLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MultiUserMoreClickListener implements View.OnClickListener {

    final  FeedItemMultiUserHolder holder;
    final  int type;
    final  MultiUserBvo multiUserBvo;
    MultiUserMoreClickListener(FeedItemMultiUserHolder holder, int type, MultiUserBvo multiUserBvo){
        this.holder=holder;
        this.type = type;
        this.multiUserBvo=multiUserBvo;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // type is 10001 or 10002 here, because the holder installs this listener only when it has
        // mapped the user type.
        ChatLauncher.openDiscover(holder.context, new DiscoverType(type, multiUserBvo.getTitle(), 0,0,multiUserBvo.getUserType()));
        NBSEventTraceEngine.onClickEventExit();
    }
}
