/*
 * share calls shareArticle on the caller's thread and turns any Exception into an ActionMessage
 * with code -1 and the exception's message, so it returns a result rather than throwing.
 */
package com.dormevio.zhiyue.android.view.helper;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;

/**
 * Shares an article with a text to the app's community; the callback hears the server's answer.
 */
public class ShareHelper {
    public interface ShareCallback {
        void onShareFinished(ActionMessage result);
    }

    public static ActionMessage share(ZhiyueModel zhiyueModel, String articleId, String text) {
        try {
            return zhiyueModel.shareArticle(articleId, text);
        } catch (Exception e) {
            return new ActionMessage(-1, e.getMessage());
        }
    }
}
