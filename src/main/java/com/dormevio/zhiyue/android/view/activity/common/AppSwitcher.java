/*
 * One static call that restarts navigation from FixNavActivity after an app id change.
 */
package com.dormevio.zhiyue.android.view.activity.common;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;

/**
 * Switches the app to another app id: the id is kept on the application and the start screen opens
 * again in a new task.
 */
public class AppSwitcher {

    public static void switchApp(Activity activity, String appId) {
        // The id is stored before the screen starts, so the new FixNavActivity already sees it.
        ZhiyueApplication.getInstance().setAppId(appId);
        Intent intent = new Intent(activity, FixNavActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity of the current task, the caller
        // included, so back does not return to the old app's screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
    }
}
