/*
 * Runs one share on a background thread with the article id and the text held by the click
 * listener, then hands the server's ActionMessage, which may be null, to the listener's callback
 * on the main thread.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.helper.ShareHelper;

/**
 * Shares the article with the confirmed text in the background; the share callback hears the
 * server's answer.
 */
class ArticleShareTask extends AsyncTask<Void, Void, ActionMessage> {
    final ArticleShareClickListener listener;
    final String articleId;

    ArticleShareTask(ArticleShareClickListener listener) {
        this.listener = listener;
        // The id is read once, when the task is built, so the background step works with a fixed
        // id.
        this.articleId = listener.frame.owner.getArticle().getId();
    }

    @Override
    protected ActionMessage doInBackground(Void... voids) {
        return ShareHelper.share(listener.frame.owner.zhiyueModel, articleId, listener.text);
    }

    @Override
    protected void onPostExecute(ActionMessage result) {
        listener.callback.onShareFinished(result);
    }
}
