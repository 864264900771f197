/*
 * Controller for the chatting page that limits access to signed-in users.
 */
package com.dormevio.zhiyue.android.view.activity.chatting;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.page.PageController;

/**
 * The neighbours' chatting page of the main screen; it needs a signed-in user.
 */
public class ChattingController extends PageController {
    final int requestCode;

    public ChattingController(Activity activity, View view, int requestCode) {
        super(activity, view);
        this.requestCode = requestCode;
    }

    @Override
    public boolean canAccess() {
        // Reads the user from the application's model on every call, so access follows the current
        // sign-in state; an anonymous user is refused.
        return !ZhiyueApplication.getInstance().getZhiyueModel().getUser().isAnonymous();
    }
}
