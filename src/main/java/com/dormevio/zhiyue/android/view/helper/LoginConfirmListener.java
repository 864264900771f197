/*
 * Handles the login dialog's confirm tap by starting VipLoginActivity from the held activity with
 * 10, between the trace engine's enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.helper;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class LoginConfirmListener implements ConfirmDialog.ConfirmDialogListener {
    final Activity activity;

    LoginConfirmListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The activity is the one LoginChecker showed the dialog on.
        VipLoginActivity.start(activity, 10);
        NBSEventTraceEngine.onClickEventExit();
    }
}
