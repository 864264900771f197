/*
 * Reports an order removal run through AsyncTaskHelper for OrderDeleteActivity. onBegin shows the
 * header progress bar. handle casts the result to OrderRemoveMeta and forwards it to
 * onRemoveResult, which hides the bar and then shows an error toast, finishes with RESULT_OK, or
 * shows the returned message in a confirm dialog.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderRemoveMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;

class RemoveOrderCallback implements AsyncTaskHelper.ActionCallback {
    final OrderDeleteActivity activity;

    RemoveOrderCallback(OrderDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handle(Exception e, Object result, int count) {
        // The cast requires the task to return an OrderRemoveMeta; any other type throws
        // ClassCastException here.
        onRemoveResult(e, (OrderRemoveMeta) result, count);
    }

    @Override
    public void onBegin() {
        activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
    }

    public void onRemoveResult(Exception ex, OrderRemoveMeta meta,
                               int count) {
        // Hidden before branching, so the bar disappears on error, success and dialog alike.
        activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
        if (ex != null) {
            ToastUtils.showError(activity.getActivity(), ex);
        } else {
            // The result string is parsed as an integer: "0" means success, any other number shows
            // meta's message, and a non-numeric value throws NumberFormatException.
            switch (Integer.valueOf(meta.getResult())) {
                case 0:
                    activity.showMessage(R.string.action_success);
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    break;
                default:
                    ConfirmDialog.show(activity.getActivity(),
                            activity.getLayoutInflater(),
                            meta.getMessage(), null,
                            activity.getString(R.string.msg_ok), false,
                            true, new RemoveDialogClickListener(this));
                    break;
            }
        }
    }
}
