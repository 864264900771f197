/*
 * Receives the answer to the order update for VipDialog and re-enables the save button in every
 * case.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

/**
 * The remark's answer: success tells the dialog's listener and closes it; a failure shows the
 * joined message and lets the user try again.
 */
class VipRemarkSaveCallback implements AsyncTaskHelper.ActionCallback {
    final VipDialog dialog;
    final View view;

    VipRemarkSaveCallback(VipDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        ActionMessage message = (ActionMessage) data;
        // Re-enabled before the outcome is checked, so the user can press save again after a
        // failure; on success the dialog closes anyway.
        view.setEnabled(true);
        // Success needs no exception, a non-null message and code 0; for example, code 3 counts as
        // a failure even when there is no exception.
        if (e != null || message == null || message.getCode() != 0) {
            // Joins the failure text, the exception message and the server message, leaving out
            // each part that is missing; a server reply of "busy" shows the failure text followed
            // by busy.
            ToastUtils.show(dialog.activity, dialog.activity.getString(R.string.action_fail) + (e != null ? e.getMessage() : "")
                    + (message != null ? message.getMessage() : ""));
        } else {
            // The listener hears about the change before the dialog is dismissed.
            dialog.listener.onOrderChanged();
            dialog.dismiss();
        }
    }
}
