/*
 * Tracks the main activity the application currently has open, so other code can ask whether a
 * screen is live and can close it. The model and the temporary data come from the owning
 * application.
 */
package com.dormevio.zhiyue.android;

import android.app.Activity;

import com.dormevio.zhiyue.android.model.ZhiyueModel;

/**
 * The running app's main screen, as the application sees it: the main activity registers itself
 * while it is open.
 */
public class AppInstance {
    private final ZhiyueApplication application;
    private Activity mainActivity;

    AppInstance(ZhiyueApplication application) {
        this.application = application;
    }

    public void setMainActivity(Activity mainActivity) {
        this.mainActivity = mainActivity;
    }

    /**
     * Returns this only while an activity is registered and not finishing, otherwise null, so
     * callers must check for null.
     */
    public AppInstance getActiveInstance() {
        return mainActivity != null && !mainActivity.isFinishing() ? this : null;
    }

    public ZhiyueModel getZhiyueModel() {
        return application.getZhiyueModel();
    }

    public void onTerminate() {
        application.getTempData().clear();
    }

    public void finish() {
        if (mainActivity != null) {
            mainActivity.finish();
            mainActivity = null;
        }
    }
}
