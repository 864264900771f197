/*
 * Starts a web page screen with six extras. On create, it shows the title extra as the window
 * title and the url extra as plain text in a TextView built in code.
 */
package com.dormevio.zhiyue.android.view.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * An in-app web page. Only started here: it shows the url it was given.
 */
public class WebPageActivity extends Activity {

    /**
     * Each argument goes in under a key spelled like its parameter, and onCreate reads "title" and
     * "url" back by those exact keys.
     */
    public static void start(Context context, String title, String url, boolean share, boolean showBar,
                             String image, boolean inApp) {
        Intent intent = new Intent(context, WebPageActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("share", share);
        intent.putExtra("showBar", showBar);
        intent.putExtra("image", image);
        intent.putExtra("inApp", inApp);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A start without a title extra gives a null string here.
        setTitle(getIntent().getStringExtra("title"));
        TextView textView = new TextView(this);
        textView.setText(getIntent().getStringExtra("url"));
        setContentView(textView);
    }
}
