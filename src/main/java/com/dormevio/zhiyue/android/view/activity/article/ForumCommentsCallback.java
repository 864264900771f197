/*
 * Delivers a comment load to the forum screen: an exception shows its message, and otherwise the
 * returned list replaces the adapter's comments.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

import java.util.List;

class ForumCommentsCallback implements AsyncTaskHelper.ActionCallback {
    final ArticleForumActivity activity;

    ForumCommentsCallback(ArticleForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handle(Exception e, Object data, int count) {
        if (e != null) {
            activity.showNotice(e.getMessage());
        } else {
            // data must be a List of ArticleComment or null; null ends up as an empty list in
            // ForumCommentAdapter.setComments.
            activity.adapter.setComments((List<ArticleComment>) data);
        }
        // Runs after either branch, so even a failed load marks the list as having no more data;
        // the comments arrive as one batch.
        activity.listView.setNoMoreData();
    }
}
