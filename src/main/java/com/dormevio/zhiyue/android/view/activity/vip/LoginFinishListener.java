/*
 * Success listener for the sign-in screen: it sets RESULT_OK and then finishes, so the caller's
 * onActivityResult sees the sign-in; the result has to be set before finish for it to be
 * delivered.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;

/**
 * Closes the sign-in screen with RESULT_OK once the user is signed in.
 */
class LoginFinishListener implements LoginController.OnLoginSuccessListener {
    final Activity activity;

    LoginFinishListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
