/*
 * Receives the result of the background sign-in from AsyncTaskHelper and reports it on the login
 * page's activity.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

/**
 * A sign-in's answer: a refusal shows the server's message; a success runs the page's listener.
 */
class LoginCallback implements AsyncTaskHelper.ActionCallback {
    final LoginController owner;

    LoginCallback(LoginController owner) {
        this.owner = owner;
    }

    /**
     * Nothing is shown while the sign-in runs.
     */
    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        // An exception always wins over data; with no exception and no listener set, a success
        // passes without any visible effect.
        if (e != null) {
            ToastUtils.showError(owner.activity, e);
        } else if (owner.onSuccessListener != null) {
            owner.onSuccessListener.onSuccess();
        }
    }
}
