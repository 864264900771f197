/*
 * Replays navigation that was put off for login: when the login page reports success, the manager
 * navigates to the saved PendingSwitch's slot with its saved param.
 */
package com.dormevio.zhiyue.android.view.activity.fixnav;

import com.dormevio.zhiyue.android.view.activity.vip.LoginController;

class LoginSuccessRedirect implements LoginController.OnLoginSuccessListener {

    final FixNavManager pageManager;
    final FixNavManager.PendingSwitch redirect;

    LoginSuccessRedirect(final FixNavManager pageManager, final FixNavManager.PendingSwitch redirect) {
        this.pageManager = pageManager;
        this.redirect = redirect;
    }

    @Override
    public void onSuccess() {
        pageManager.navigate(redirect.tabIndex, redirect.payload);
    }
}
