package com.dormevio.zhiyue.android.view.activity.article;

import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.client.config.ServerHost;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.model.transform.HtmlBuilder;
import com.dormevio.zhiyue.android.system.RecordSource;
import com.dormevio.zhiyue.android.utils.ActionTracker;
import com.dormevio.zhiyue.android.utils.KeyboardUtils;
import com.dormevio.zhiyue.android.utils.LogUtils;
import com.dormevio.zhiyue.android.view.activity.FullscreenWebviewActivity;
import com.dormevio.zhiyue.android.view.activity.chatting.ChatLauncher;
import com.dormevio.zhiyue.android.view.activity.launcher.ImageViewerLauncher;
import com.dormevio.zhiyue.android.view.activity.launcher.UserProfileLauncher;
import com.dormevio.zhiyue.android.view.activity.launcher.WebLauncher;
import com.dormevio.zhiyue.android.view.tracking.ActionUrlBuilder;
import com.dormevio.zhiyue.android.view.helper.ArticleActionLogger;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

class ArticleWebViewClient extends WebViewClient {
    final ArticleActivityView.ArticleViewHolder holder;
    final ArticleActivityView view;
    ArticleWebViewClient(ArticleActivityView.ArticleViewHolder holder, ArticleActivityView view) {
        this.holder = holder;
        this.view = view;
    }
    /**
     * True when the host is the fixed portal host or equals ServerHost.host. It is also true when
     * the authority (host plus port) equals it, so a configured value such as "h:8080" still
     * matches. An empty host returns false. String.valueOf turns a null ServerHost.host into the
     * text "null" instead of throwing.
     */
    private static boolean isAppHost(Uri uri) {
        String host = uri.getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        String serverHost = String.valueOf(ServerHost.host);
        return "portal.example".equalsIgnoreCase(host) || serverHost.equalsIgnoreCase(host) || serverHost.equalsIgnoreCase(uri.getAuthority());
    }
    public void onLoadResource(WebView webView, String url) {
        super.onLoadResource(webView, url);
        LogUtils.d("ArticleActivityView", "webView - onLoadResource - :" + url);
    }
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // Any SSL error cancels the load, so a page with a certificate problem is not shown.
        sslErrorHandler.cancel();
    }
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        LogUtils.d("ArticleActivityView", "webView - onPageFinished - :" + url);
        // The resolved web setting is applied again after every finished page, including pages
        // reached by navigation.
        holder.applySetting(webView, holder.resolveSetting(holder.articleView.zhiyueApplication.getWebSetting()));
        List<String> imageUrls = holder.articleView.articleData.getArticle().getContent().getImageUrls();
        // pendingImageUrls holds every image still to be swapped in, and ImageDownloadCallback
        // removes each URL as its file arrives. A null or empty list leaves the previous set and
        // starts no loading.
        if (imageUrls != null && imageUrls.size() > 0) {
            holder.articleView.pendingImageUrls = new HashSet(imageUrls);
            holder.loadImages(imageUrls);
        }
        // The configurator only runs on API level 11 and above.
        if (RecordSource.getApiLevel() >= 11) {
            holder.articleView.webViewConfigurator.configure(webView);
        }
    }
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        LogUtils.d("ArticleActivityView", "webView - onPageStarted - :" + url);
    }
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        String path;
        LogUtils.d("ArticleActivityView", "webView - shouldOverrideUrlLoading - :" + url);
        // An empty URL is left for the web view to handle.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        path = Uri.parse(url).getPath();
        // Image taps are always consumed, even when the app does not allow viewing images, so the
        // web view never navigates to a /viewImg page.
        if (!TextUtils.isEmpty(path) && path.startsWith("/viewImg")) {
            if (((ZhiyueApplication) holder.articleView.getApplication()).canViewImages()) {
                // Prefers the displayed article and falls back to the one in articleData. The
                // image index comes from matching the URL's image hint against that article's
                // image infos. The viewer allows sharing when getShare() is non-zero.
                if (holder.articleView.getDisplayArticle() != null) {
                    boolean shareable = holder.articleView.getDisplayArticle().getShare() != 0;
                    int imageIndex = HtmlBuilder.findPos(HtmlBuilder.getImageHint(url), holder.articleView.getDisplayArticle().getContent().getImageInfos());
                    ImageViewerLauncher.open(holder.articleView.getActivity(), holder.articleView.getDisplayArticle(), imageIndex, shareable);
                } else {
                    boolean shareable = holder.articleView.articleData.getArticle().getShare() != 0;
                    int imageIndex = HtmlBuilder.findPos(HtmlBuilder.getImageHint(url), holder.articleView.articleData.getArticle().getContent().getImageInfos());
                    ImageViewerLauncher.open(holder.articleView.getActivity(), holder.articleView.articleData.getArticle(), imageIndex, shareable);
                }
            }
            return true;
        } else if (url.startsWith("tel:")) {
            KeyboardUtils.dial(holder.articleView.getActivity(), url);
            String phone = url.substring("tel:".length());
            new ArticleActionLogger(holder.articleView.zhiyueApplication).logPhoneCall(phone, holder.articleView.getArticle().getId(), null, holder.articleView.getArticle().getClipId(), holder.articleView.entry);
            return true;
        } else if (url.startsWith("file://")) {
            return true;
        } else {
            // The remainder after "local:" is opened as a page in the in-app web launcher.
            if (url.startsWith("local:")) {
                String localPath = url.substring("local:".length());
                WebLauncher.openPage(holder.articleView.getActivity(), " ", localPath, false, true, null, true);
                return true;
            } else if (url.startsWith("http") && !TextUtils.isEmpty(path) && path.startsWith("/jsapi/") && isAppHost(Uri.parse(url))) {
                holder.jsApiHandler.handle(url.substring(url.indexOf("/jsapi/") + "/jsapi/".length()));
                return true;
            } else {
                // prefix holds the matched app prefix and stays empty for external links.
                String prefix = "";
                // Both schemes are tried for the fixed portal host first, then for
                // ServerHost.host; the first match sets the prefix.
                if (url.startsWith("http://portal.example/")) {
                    prefix = "http://portal.example/";
                } else if (url.startsWith("https://portal.example/")) {
                    prefix = "https://portal.example/";
                } else if (url.startsWith(new StringBuilder("http://").append(ServerHost.host).append("/").toString())) {
                    prefix = "http://" + ServerHost.host + "/";
                } else if (url.startsWith(new StringBuilder("https://").append(ServerHost.host).append("/").toString())) {
                    prefix = "https://" + ServerHost.host + "/";
                }
                // app links look like <prefix><type>/<id>...
                if (!TextUtils.isEmpty(prefix) && url.length() >= prefix.length() + 3) {
                    char type = url.charAt(prefix.length());
                    // The link counts as an app link only when a slash follows the type letter
                    // directly. Otherwise control drops to the generic http(s) handling below.
                    if (url.charAt(prefix.length() + 1) == '/') {
                        String rest = url.substring(prefix.length() + 2);
                        int slash = rest.indexOf("/");
                        // With no further slash, the whole rest is the id. A leading slash
                        // (slash at 0) also keeps the whole rest.
                        String id = slash > 0 ? rest.substring(0, slash) : rest;
                        // Types 'f', 'g', 'i', 'p' and 'u' always return true. A 'c' link that is
                        // neither a jsapi call nor a fullscreen page falls through to the check
                        // after the switch, and so does any unknown letter.
                        switch (type) {
                            case 'c':
                                if (rest.startsWith("http://") || rest.startsWith("https://")) {
                                    try {
                                        Uri target = Uri.parse(rest);
                                        path = target.getPath();
                                        if (!TextUtils.isEmpty(path) && path.startsWith("/jsapi/") && isAppHost(target)) {
                                            holder.jsApiHandler.handle(rest.substring(rest.indexOf("/jsapi/") + "/jsapi/".length()));
                                            return true;
                                        }
                                        path = target.getQueryParameter("view");
                                        // True only when the view query parameter equals
                                        // "fullscreen".
                                        if (!(TextUtils.isEmpty(path) || !path.equals("fullscreen"))) {
                                            FullscreenWebviewActivity.start(holder.articleView.getHostActivity(), rest);
                                            return true;
                                        }
                                        break;
                                    } catch (Exception e) {
                                        break;
                                    }
                                }
                                break;
                            case 'f':
                                // An anonymous user gets a login prompt, and the id is kept in
                                // orderId for later. A signed-in user sees nothing, but the link
                                // is still consumed.
                                if (holder.articleView.zhiyueModel.getUser().isAnonymous()) {
                                    holder.articleView.orderId = id;
                                    ConfirmDialog.show(holder.articleView.getActivity(), holder.articleView.getLayoutInflater(), holder.articleView.getString(R.string.ask_login), holder.articleView.getString(R.string.action_ask_login), holder.articleView.getString(R.string.btn_login), true, new VipLoginClickListener(this));
                                }
                                return true;
                            case 'g':
                                ChatLauncher.start(holder.articleView.getActivity(), id);
                                return true;
                            case 'i':
                                // 'i' and 'p' both track the link against the current article's
                                // item id and open the id through itemOpener. They differ only in
                                // the last argument, 0 or 1.
                                ActionTracker.track(ActionUrlBuilder.build(holder.articleView.articleData.getArticle().getItemId(), id, ActionUrlBuilder.ActionType.ARTICLE_LINK));
                                holder.articleView.itemOpener.open(id, false, 1, 0);
                                return true;
                            case 'p':
                                ActionTracker.track(ActionUrlBuilder.build(holder.articleView.articleData.getArticle().getItemId(), id, ActionUrlBuilder.ActionType.ARTICLE_LINK));
                                holder.articleView.itemOpener.open(id, false, 1, 1);
                                return true;
                            case 'u':
                                // When the user is in the article's users map, the profile opens
                                // with that user's avatar and name. When the map or the entry is
                                // missing, the profile opens by id alone.
                                Map users = holder.articleView.getArticle().getUsers();
                                if (users != null) {
                                    User user = (User) users.get(id);
                                    if (user != null) {
                                        UserProfileLauncher.openWithInfo(holder.articleView.getActivity(), id, user.getAvatar(), user.getName(), false);
                                        return true;
                                    }
                                    UserProfileLauncher.open(holder.articleView.getActivity(), id, false);
                                    return true;
                                }
                                UserProfileLauncher.open(holder.articleView.getActivity(), id, false);
                                return true;
                        }
                        // Reached by unhandled 'c' links and unknown type letters. The earlier
                        // checks already hold this condition, so each such link opens in the
                        // in-app browser and the click is logged.
                        if (url.length() >= prefix.length() + 2 && url.charAt(prefix.length() + 1) == '/') {
                            WebLauncher.openPage(holder.articleView.getActivity(), " ", url, false, true, null, true);
                            new ArticleActionLogger(holder.articleView.zhiyueApplication).logLinkClick(url, holder.articleView.getArticle().getId());
                            return true;
                        }
                    }
                }
                // Any other http(s) link opens through WebLauncher.openUrl. This includes app-host
                // links that are too short or have no slash after the type letter.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    WebLauncher.openUrl(holder.articleView.getActivity(), url, "");
                    return true;
                }
                LogUtils.d("ArticleActivityView", "webView - not need overrideUrlLoading - :" + url);
                // Returning false lets the web view load the URL itself, for schemes not matched
                // above.
                return false;
            }
        }
    }
}
