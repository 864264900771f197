/*
 * Handles a tap on a single-topic row. It starts the topic list screen with the topic's subject
 * and clip ids and the feed item's source and position, then records a feed click when feed info
 * is present.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.ActionTracker;
import com.dormevio.zhiyue.android.view.activity.article.topic.TopicListActivity;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SubjectClickListener implements View.OnClickListener {

    final  FeedItemSubjectHolder holder;
    final  TopicListBean topicListBean;
    final  MixFeedItemBvo mixFeedItemBvo;
    SubjectClickListener(FeedItemSubjectHolder holder, TopicListBean topicListBean, MixFeedItemBvo mixFeedItemBvo){
        this.holder=holder;
        this.topicListBean=topicListBean;
        this.mixFeedItemBvo=mixFeedItemBvo;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Unlike the multi-topic listener, this calls start without the extra flag. holder.context
        // is set only by the holder's one-argument constructor with a non-null view, and
        // bindSubject requires it before installing this listener.
        TopicListActivity.start(holder.context, topicListBean.getSubjectId(),
                topicListBean.getClipId(), mixFeedItemBvo.getFrom(), mixFeedItemBvo.getPostion());
        if (mixFeedItemBvo.getFeedInfo() != null) {
            ActionTracker.trackFeedClick(mixFeedItemBvo.getFeedInfo().getFeedId(), mixFeedItemBvo.getFeedInfo().getPosition(), mixFeedItemBvo.getType(), topicListBean.getSubjectId(), "2");
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
