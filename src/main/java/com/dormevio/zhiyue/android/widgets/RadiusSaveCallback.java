/*
 * Shows the outcome of saving the service radius as a toast, using the popup's context reached
 * through ServiceRadiusHandler and RadiusPickerOwner.
 */
package com.dormevio.zhiyue.android.widgets;

import android.content.Context;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

/* 服务范围保存监听器: tells the user whether the radius was saved, or the server's message */
class RadiusSaveCallback implements AsyncTaskHelper.ActionCallback {
    final ServiceRadiusHandler owner;

    RadiusSaveCallback(ServiceRadiusHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception error, Object result, int what) {
        ActionMessage message = (ActionMessage) result;
        Context context = this.owner.owner.host.context;
        // Success needs no exception, a message and code 0; otherwise the reason is the
        // exception's text, else the server message, else nothing, so code 3 with message "x"
        // shows the fail string followed by "x".
        if (error == null && message != null && message.getCode() == 0) {
            ToastUtils.show(context, R.string.action_success);
        } else {
            String reason = error != null ? error.getMessage() : message == null ? null : message.getMessage();
            ToastUtils.show(context, context.getString(R.string.action_fail) + (reason == null ? "" : reason));
        }
    }
}
