/*
 * initMenu posts a MenuInitRunnable, built from this activity and the application, to the main
 * thread's handler.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.main.MainMenu;

/**
 * An activity with the app's main menu: initMenu() posts the menu's loading, and the loaded
 * menu comes back to onMenuLoaded on the main thread.
 */
public abstract class AbstractMenuActivity extends Activity {

    protected void initMenu() {
        // Posting defers the work to a later turn of the main loop even when called on the main
        // thread, so initMenu returns before the menu is loaded.
        new Handler(Looper.getMainLooper()).post(new MenuInitRunnable(this, (ZhiyueApplication) getApplication()));
    }

    protected abstract void onMenuLoaded(MainMenu menu);
}
