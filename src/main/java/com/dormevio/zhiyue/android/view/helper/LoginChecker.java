/*
 * Checks a user and, if they are not signed in, shows a confirm dialog whose button opens the
 * login screen.
 */
package com.dormevio.zhiyue.android.view.helper;

import android.app.Activity;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;

/**
 * Asks an anonymous user to sign in before an action that needs an account.
 */
public class LoginChecker {
    public static boolean showLoginIfNeeded(User user, Activity activity) {
        // A null user counts as anonymous; the method returns true only when the dialog was shown,
        // so callers stop their action then.
        if (user != null && !user.isAnonymous()) {
            return false;
        }
        ConfirmDialog.show(activity, activity.getLayoutInflater(), activity.getString(R.string.ask_login), activity.getString(R.string.action_ask_login), activity.getString(R.string.btn_login), true, new LoginConfirmListener(activity));
        return true;
    }
}
