/*
 * Each log call runs zhiyueModel.logArticleAction through AsyncTaskHelper with a null callback,
 * tagged "phone" or "link" by action.
 */
package com.dormevio.zhiyue.android.view.helper;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

/**
 * Logs what a reader does on an article (a call, a link) to the server, in the background.
 */
public class ArticleActionLogger {
    final ZhiyueModel zhiyueModel;

    public ArticleActionLogger(ZhiyueApplication application) {
        zhiyueModel = application.getZhiyueModel();
    }

    public void logPhoneCall(final String phone, final String articleId, final String itemId, final String clipId, final String entry) {
        // The phone number and the article, item, clip and entry values are passed as given; a
        // link passes only the url and article id, with null for the rest.
        AsyncTaskHelper.run(() -> zhiyueModel.logArticleAction("phone", phone, articleId, itemId, clipId, entry), null);
    }

    public void logLinkClick(final String url, final String articleId) {
        AsyncTaskHelper.run(() -> zhiyueModel.logArticleAction("link", url, articleId, null, null, null), null);
    }
}
