/*
 * Forwards to WebPageActivity.start, where the title comes before the url, unlike in openUrl's
 * parameters.
 */
package com.dormevio.zhiyue.android.view.activity.launcher;

import android.content.Context;

import com.dormevio.zhiyue.android.view.activity.web.WebPageActivity;

/**
 * Opens web pages in the app's page screen.
 */
public class WebLauncher {

    public static void openPage(Context context, String title, String url, boolean share, boolean showBar,
                                String image, boolean inApp) {
        WebPageActivity.start(context, title, url, share, showBar, image, inApp);
    }

    public static void openUrl(Context context, String url, String title) {
        // Fixed options: no share, bar shown, no image, inApp false.
        WebPageActivity.start(context, title, url, false, true, null, false);
    }
}
