/*
 * Reports the outcome of the background post started by HelpTougaoActivity.onContactSaved. It
 * shows the header progress while the post runs. Once the post finishes, it ends in one of three
 * ways: a thrown error, a failure code, or the success dialog.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Dialog;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;

/**
 * Result of posting the help post: a closing dialog on success, whose every way out returns
 * RESULT_OK; the error otherwise.
 */
class TougaoPostCallback implements AsyncTaskHelper.ActionCallback {
    final HelpTougaoActivity activity;

    TougaoPostCallback(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
        activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        // Hidden first, so the progress indicator disappears in all three outcomes.
        activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
        // The cast accepts an ActionMessage or null; any other result type throws a
        // ClassCastException here, before the branches run.
        ActionMessage message = (ActionMessage) data;
        if (e != null) {
            ToastUtils.showError(activity, e);
        } else if (message == null || message.getCode() != 0) {
            activity.showError(activity.getString(R.string.help_post_failed));
        } else {
            // The true flag and the TougaoConfirmListener are passed to ConfirmDialog; the dialog
            // is returned so that cancel and dismiss listeners can be attached below.
            Dialog dialog = ConfirmDialog.show(activity, activity.getLayoutInflater(),
                    activity.getString(R.string.help_post_success), null, activity.getString(R.string.msg_ok), true,
                    new TougaoConfirmListener(activity));
            // The cancel and dismiss listeners cover leaving the dialog without pressing its
            // button.
            dialog.setOnCancelListener(new TougaoCancelListener(activity));
            dialog.setOnDismissListener(new TougaoDismissListener(activity));
        }
    }
}
