/*
 * When the submit button is clicked, reads the login page's fields and starts model.login in the
 * background; a LoginCallback for the same page receives the result.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Signs in with the login page's name and password.
 */
@NBSInstrumented
class LoginClickListener implements View.OnClickListener {
    final LoginController owner;

    LoginClickListener(LoginController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The name is trimmed, so " bob " signs in as "bob"; the password keeps any spaces it has.
        final String name = owner.nameView.getText().toString().trim();
        final String password = owner.passwordView.getText().toString();
        // The values go into finals before the lambda, so the background call uses what was typed
        // at click time even if the fields change afterwards.
        final ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
        AsyncTaskHelper.run(() -> model.login(name, password), new LoginCallback(owner));
        NBSEventTraceEngine.onClickEventExit();
    }
}
