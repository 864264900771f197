/*
 * Article screen. onCreate builds the helpers and then starts the article fetch through
 * AsyncTaskHelper. ArticleLoadCallback hands the result to showArticle, which stores it, binds the
 * top bar, renders the HTML into the WebView and loads the bvo section by id. ArticleViewHolder
 * owns the WebView setup and image handling. The fields are package-visible because sibling
 * classes such as the frame, callbacks and listeners read the model, the article and the flags
 * directly. On finish, the deleted and updated flags go back to the caller as the result.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.config.ServerHost;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.article.ArticleMeta;
import com.dormevio.zhiyue.android.model.transform.HtmlBuilder;
import com.dormevio.zhiyue.android.utils.LogUtils;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;
import com.dormevio.zhiyue.android.view.widget.ArticleBvoHolder;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.io.File;
import java.util.List;
import java.util.Set;

/**
 * The article screen: loads the article from the server and shows it in a WebView, fetching its
 * images one by one; the bar above offers phone, enroll, share and the author's draft menu.
 */
@NBSInstrumented
public class ArticleActivityView extends Activity {
    /**
     * Wrapper for the loaded article; getArticle on the activity stays null until one exists.
     */
    static class ArticleData {
        final ArticleMeta article;

        ArticleData(ArticleMeta article) {
            this.article = article;
        }

        ArticleMeta getArticle() {
            return article;
        }
    }

    static class ArticleViewHolder {
        /**
         * Handles only JavaScript prompts whose message equals jsName. For those, the prompt's
         * default value goes to the holder's JsApiHandler and the prompt is confirmed; any other
         * prompt returns false, so the WebView handles it in its default way.
         */
        class ArticleChromeClient extends WebChromeClient {
            final String jsName;
            final String logTag;

            ArticleChromeClient(String jsName, Class cls) {
                this.jsName = jsName;
                this.logTag = cls.getSimpleName();
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, android.webkit.JsPromptResult result) {
                if (!jsName.equals(message)) {
                    return false;
                }
                LogUtils.d(logTag, "webView - jsapi prompt - :" + defaultValue);
                jsApiHandler.handle(defaultValue);
                result.confirm();
                return true;
            }
        }

        final ArticleActivityView articleView;
        final WebView webView;
        final JsApiHandler jsApiHandler;
        boolean imagesBlocked;

        ArticleViewHolder(ArticleActivityView articleView, WebView webView) {
            this.articleView = articleView;
            this.webView = webView;
            this.jsApiHandler = new JsApiHandler(articleView);
            // JavaScript is switched on before the clients are set and before any page is loaded
            // into this WebView.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new ArticleWebViewClient(this, articleView));
            webView.setWebChromeClient(new ArticleWebChromeClient(this, "zhiyue", ArticleActivityView.class, articleView));
        }

        void show(ArticleMeta article) {
            // Automatic image loading is switched off before the HTML goes in, so the page first
            // renders without images; loadImages can later post an ImageLoadRunnable to fill them
            // in.
            imagesBlocked = true;
            webView.getSettings().setLoadsImagesAutomatically(false);
            // The base URL is the server host over http, so relative links and resources in the
            // built HTML resolve against that host.
            webView.loadDataWithBaseURL("http://" + ServerHost.host + "/", HtmlBuilder.build(article), "text/html", "utf-8", null);
        }

        boolean resolveSetting(ZhiyueApplication.WebSetting webSetting) {
            return webSetting.isImagesEnabled();
        }

        void applySetting(WebView webView, boolean imagesEnabled) {
            // Network images are blocked exactly when the setting says images are disabled.
            webView.getSettings().setBlockNetworkImage(!imagesEnabled);
        }

        void loadImages(List<String> imageUrls) {
            // Posting to the WebView runs the load later on the UI thread rather than inside the
            // current call.
            webView.post(new ImageLoadRunnable(this, imageUrls));
        }
    }

    ArticleData articleData;
    ArticleMeta displayArticle;
    ZhiyueModel zhiyueModel;
    ZhiyueApplication zhiyueApplication;
    String articleId;
    String entry;
    String orderId;
    ArticleItemOpener itemOpener;
    Set<String> pendingImageUrls;
    WebViewConfigurator webViewConfigurator;
    ArticleImageLoader imageLoader;
    ArticleViewHolder viewHolder;
    ArticleActivityFrame frame;
    ArticleBvoHolder bvoHolder;
    boolean deleted;
    boolean updated;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.article_activity);
        zhiyueApplication = (ZhiyueApplication) getApplication();
        zhiyueModel = zhiyueApplication.getZhiyueModel();
        articleId = getIntent().getStringExtra("articleId");
        entry = getIntent().getStringExtra("entry");
        itemOpener = new ArticleItemOpener(this);
        webViewConfigurator = new WebViewConfigurator();
        imageLoader = new ArticleImageLoader(new File(getCacheDir(), "article_images"));
        viewHolder = new ArticleViewHolder(this, findViewById(R.id.article_web));
        frame = new ArticleActivityFrame(this);
        bvoHolder = new ArticleBvoHolder(this, findViewById(R.id.article_root), zhiyueApplication.getUserSettings());
        // The lambda fetches the article by the id from the intent; ArticleLoadCallback receives
        // either the result or the exception.
        AsyncTaskHelper.run(() -> zhiyueModel.getArticle(articleId), new ArticleLoadCallback(this));
    }

    void showArticle(ArticleMeta article) {
        // articleData is set first, so getArticle, which the frame's clicks rely on, answers as
        // soon as the bar is bound.
        articleData = new ArticleData(article);
        frame.bind(article);
        viewHolder.show(article);
        displayArticle = article;
        bvoHolder.load(article.getId());
    }

    ArticleMeta getArticle() {
        return articleData == null ? null : articleData.getArticle();
    }

    ArticleMeta getDisplayArticle() {
        return displayArticle;
    }

    Activity getHostActivity() {
        return this;
    }

    Activity getActivity() {
        return this;
    }

    @Override
    public void finish() {
        // The caller gets a result only when something changed; otherwise the activity's result
        // stays as it was, which by default is canceled.
        if (deleted || updated) {
            setResult(RESULT_OK, new Intent().putExtra("deleted", deleted).putExtra("updated", updated));
        }
        super.finish();
    }
}
