/*
 * Handles the ME page's switch button: it clears the model's user, then runs the profile page's
 * success listener, if one is set.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Signs the user out and hands on to the profile's listener, which leads to the login page.
 */
@NBSInstrumented
class SwitchAccountClickListener implements View.OnClickListener {
    final VipProfileController owner;

    SwitchAccountClickListener(VipProfileController owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The user is cleared before the listener runs, so whatever the listener opens already
        // sees no signed-in user.
        ZhiyueApplication.getInstance().getZhiyueModel().setUser(null);
        if (owner.onSuccessListener != null) {
            owner.onSuccessListener.onSuccess();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
