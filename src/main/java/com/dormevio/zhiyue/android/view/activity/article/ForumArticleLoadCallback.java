/*
 * Turns the result of an article load into screen output: a failure or an empty result becomes a
 * notice, and a loaded article is shown unless the activity is already closing.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.model.meta.article.ArticleMeta;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

class ForumArticleLoadCallback implements AsyncTaskHelper.ActionCallback {
    final ArticleForumActivity activity;

    ForumArticleLoadCallback(ArticleForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        // A null result with no exception counts as a missing article and shows "文章不存在" ("article
        // not found"); otherwise the notice is the exception's message. Only the success path
        // checks isFinishing.
        if (e != null || data == null) {
            activity.showNotice(e == null ? "文章不存在" : e.getMessage());
        } else if (!activity.isFinishing()) {
            activity.showArticle((ArticleMeta) data);
        }
    }
}
