/*
 * Chrome client for the article web view that turns automatic image loading back on once the page
 * reports full progress.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.webkit.WebView;

import com.dormevio.zhiyue.android.utils.LogUtils;

class ArticleWebChromeClient extends ArticleActivityView.ArticleViewHolder.ArticleChromeClient {
    final ArticleActivityView.ArticleViewHolder holder;
    final ArticleActivityView view;
    ArticleWebChromeClient(ArticleActivityView.ArticleViewHolder holder, String jsName, Class cls, ArticleActivityView view) {
        // The parent chrome client is an inner class of the holder, so it has to be built on an
        // enclosing holder instance.
        holder.super(jsName, cls);
        this.holder = holder;
        this.view = view;
    }
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        LogUtils.d("ArticleActivityView", "webView - newProgress = " + newProgress);
        // Acts once per block: clearing imagesBlocked makes later reports of 100 skip this. The
        // null checks cover a web view or settings that are no longer there.
        if (newProgress >= 100 && holder.imagesBlocked && holder.webView != null && holder.webView.getSettings() != null) {
            holder.webView.getSettings().setLoadsImagesAutomatically(true);
            holder.imagesBlocked = false;
        }
    }
}
