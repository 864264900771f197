/*
 * Puts a screen kind and a clip's values as extras on an explicit intent for ClipActivity, then
 * starts that activity from the stored context.
 */
package com.dormevio.zhiyue.android.view.navigation.helper;

import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.navigation.navigator.ClipActivity;

/**
 * Starts a clip's screen from a context.
 */
public class NavigationHelper {
    final Context context;

    public NavigationHelper(Context context) {
        this.context = context;
    }

    /**
     * screen is expected to be one of ClipActivity's SCREEN_ constants. Null strings are still put
     * as extras. When name is null, ClipActivity shows the screen value instead.
     */
    public void open(String screen, String url, String clipId, String name, String template, boolean showBack) {
        Intent intent = new Intent(context, ClipActivity.class);
        intent.putExtra(ClipActivity.EXTRA_SCREEN, screen);
        intent.putExtra(ClipActivity.EXTRA_URL, url);
        intent.putExtra(ClipActivity.EXTRA_CLIP_ID, clipId);
        intent.putExtra(ClipActivity.EXTRA_NAME, name);
        intent.putExtra(ClipActivity.EXTRA_TEMPLATE, template);
        intent.putExtra(ClipActivity.EXTRA_SHOW_BACK, showBack);
        context.startActivity(intent);
    }
}
