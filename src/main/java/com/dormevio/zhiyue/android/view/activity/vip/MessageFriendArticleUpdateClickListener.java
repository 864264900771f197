/*
 * Opens the posts list for a friend-article-update row. It takes the signed-in user's id from the
 * application's user manager and the update date from the message. It then starts
 * ArticlePostsListActivity with both values and the fixed string "10000".
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.view.activity.article.ArticlePostsListActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageFriendArticleUpdateClickListener implements View.OnClickListener {
    /**
     * The activity that launches the posts list is supplied by the caller rather than read from
     * the holder.
     */
    final Activity activity;
    final MessageListAdapter.FriendArticleUpdateHolder holder;
    final Message message;

    MessageFriendArticleUpdateClickListener(MessageListAdapter.FriendArticleUpdateHolder holder, Message message, Activity activity) {
        this.holder = holder;
        this.message = message;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The user id comes from the application singleton, not from the message, so it is the
        // current user's id.
        String userId = ZhiyueApplication.getInstance().getUserManager().getUserId();
        // getFriendArticleUpdate() is dereferenced directly, so the message must carry an update
        // record.
        String updateDate = this.message.getFriendArticleUpdate().getUpdateDate();
        ArticlePostsListActivity.start(this.activity, userId, updateDate, "10000");
        NBSEventTraceEngine.onClickEventExit();
    }
}
