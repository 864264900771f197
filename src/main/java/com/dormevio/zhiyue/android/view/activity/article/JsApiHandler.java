/*
 * Dispatches named calls from an article page to its view; only "close" has an effect, finishing
 * the article view.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.utils.LogUtils;

/**
 * The calls an article page may make on the app, as /jsapi/<call> links on the app's host or
 * through its prompt: "close" closes the article.
 */
class JsApiHandler {
    final ArticleActivityView articleView;

    JsApiHandler(ArticleActivityView articleView) {
        this.articleView = articleView;
    }

    void handle(String api) {
        if ("close".equals(api)) {
            articleView.finish();
        } else {
            // A null or unknown name is only logged under the tag "ArticleActivityView"; nothing
            // is shown to the reader.
            LogUtils.d("ArticleActivityView", "webView - unknown jsapi - :" + api);
        }
    }
}
