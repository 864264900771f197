/*
 * Starts loading the menu: each run creates and executes a new MenuLoadTask and hands it this
 * object, so the task can reach the activity and application fields.
 */
package com.dormevio.zhiyue.android.view.navigation;

import com.dormevio.zhiyue.android.ZhiyueApplication;

class MenuInitRunnable implements Runnable {

    final AbstractMenuActivity menuActivity;
    final ZhiyueApplication app;

    MenuInitRunnable(AbstractMenuActivity menuActivity,
            ZhiyueApplication zhiyueApplication) {
        this.menuActivity = menuActivity;
        this.app = zhiyueApplication;
    }

    @Override
    public void run() {
        new MenuLoadTask(this).execute();
    }

}
