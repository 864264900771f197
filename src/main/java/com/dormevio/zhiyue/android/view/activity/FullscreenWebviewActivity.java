/*
 * start puts the url into the intent under the key url, and onCreate reads that same key back and
 * loads it into a WebView that fills the whole screen.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows a web page full screen: the url it was started with.
 */
public class FullscreenWebviewActivity extends Activity {

    /**
     * The key written here must match the one read in onCreate, or the page loads with a null url.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, FullscreenWebviewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        // The page loads whatever string the intent carries, with no check on it here.
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
