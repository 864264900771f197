/*
 * Turns on the web view's built-in zoom handling while hiding the on-screen controls, so pinch
 * gestures are the only way to zoom.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.webkit.WebView;

/**
 * Lets the reader pinch-zoom a page without the zoom buttons on top of it (API 11 and later).
 */
class WebViewConfigurator {
    void configure(WebView webView) {
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
    }
}
