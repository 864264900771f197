/*
 * Reads the server's answer to a draft update: code 0 toasts "已保存" (saved) and passes the
 * message's extra to the listener as the post's address; any other code toasts the server's
 * message and never calls the listener.
 */
package com.dormevio.zhiyue.android.view.activity.community;

import android.app.Activity;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.service.draft.DraftService;
import com.dormevio.zhiyue.android.utils.ToastUtils;

class CommunityUpdateCallback implements DraftService.ActionCallback {
    final Activity activity;
    final CommunityHelper.OnDoneListener listener;

    CommunityUpdateCallback(Activity activity, CommunityHelper.OnDoneListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onAction(ActionMessage am) {
        if (am.getCode() == 0) {
            ToastUtils.show(activity, "已保存");
            listener.onDone(am.getExtra());
        } else {
            ToastUtils.show(activity, am.getMessage());
        }
    }
}
