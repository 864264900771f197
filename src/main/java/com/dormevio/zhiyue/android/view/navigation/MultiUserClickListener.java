/*
 * Opens a user's profile when a user child in a multi-user row is tapped, passing the user's id,
 * avatar and name. It also records a feed click against that user id when the feed item has feed
 * info.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.utils.ActionTracker;
import com.dormevio.zhiyue.android.view.activity.launcher.UserProfileLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MultiUserClickListener implements View.OnClickListener {


    final  FeedItemMultiUserHolder holder;
    final  VoUserMe voUserMe;
    final  MixFeedItemBvo feedItem;
    MultiUserClickListener(FeedItemMultiUserHolder holder, VoUserMe voUserMe, MixFeedItemBvo feedItem){
        this.holder=holder;
        this.voUserMe = voUserMe;
        this.feedItem = feedItem;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The context comes from the holder, so the holder must have been built with the
        // two-argument constructor; the no-argument one leaves it null.
        UserProfileLauncher.openUserProfile(holder.context, voUserMe.getUserId(), voUserMe.getAvatar(), voUserMe.getName(), false);
        if (feedItem.getFeedInfo() != null) {
            ActionTracker.trackFeedClick(feedItem.getFeedInfo().getFeedId(), feedItem.getFeedInfo().getPosition(), feedItem.getType(), voUserMe.getUserId(), "2");
        }
        NBSEventTraceEngine.onClickEventExit();

    }
}
