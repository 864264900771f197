/*
 * Handles a tap on one topic child in a multi-topic row. It starts the topic list screen with the
 * topic's subject and clip ids plus the feed item's source and position. It then records a feed
 * click when the item carries feed info.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.ActionTracker;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.feed.FeedActionListener;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MultiSubjectClickListener implements View.OnClickListener {

    final     FeedItemMultiSubjectHolder holder;
    final     TopicListBean subject;
    final     MixFeedItemBvo feedItem;
    final FeedActionListener listener;

    MultiSubjectClickListener(FeedItemMultiSubjectHolder holder, TopicListBean subject, MixFeedItemBvo feedItem,FeedActionListener listener){
        this.holder=holder;
        this.subject = subject;
        this.feedItem = feedItem;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The final flag is true only when a listener was given and reports itself enabled; a null
        // listener passes false.
        TopicListActivity.startWithFlag(holder.context, subject
                        .getSubjectId(), subject.getClipId(), feedItem.getFrom(),
                feedItem.getPostion(),listener!= null && listener.isEnabled());
        // Tracking is skipped for items without feed info, and the screen still opens for them.
        if (feedItem.getFeedInfo() != null) {
            ActionTracker.trackFeedClick(feedItem.getFeedInfo().getFeedId(),
                    feedItem.getFeedInfo().getPosition(), feedItem.getType(),
                    subject.getSubjectId(), "2");
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
