/*
 * Receives the result of the article fetch for ArticleActivityView and either passes the article
 * to showArticle or shows a toast.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.model.meta.article.ArticleMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

/**
 * Shows the loaded article; a failed load shows the server's message.
 */
class ArticleLoadCallback implements AsyncTaskHelper.ActionCallback {
    final ArticleActivityView view;

    ArticleLoadCallback(ArticleActivityView view) {
        this.view = view;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        // A result that arrives after the screen has begun finishing is dropped, so no UI work is
        // done for a closing activity.
        if (view.isFinishing()) {
            return;
        }
        // A null result without an exception gets a fixed not-found message; an exception shows
        // its own message.
        if (e != null || data == null) {
            ToastUtils.show(view, e == null ? "文章不存在" : e.getMessage());
            return;
        }
        view.showArticle((ArticleMeta) data);
    }
}
