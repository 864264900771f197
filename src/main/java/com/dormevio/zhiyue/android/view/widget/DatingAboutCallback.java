/*
 * Callback for an AsyncTaskHelper action started from a JiaoyouItemDialog: on failure it shows the
 * exception as an error toast, otherwise it writes the returned message into the about text under
 * the given view.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

/**
 * Shows the server's answer about the dating profile's user in the dialog, or why it failed.
 */
class DatingAboutCallback implements AsyncTaskHelper.ActionCallback {
    final JiaoyouItemDialog dialog;
    final View view;
    final Activity activity;
    final JiaoyouItemsBean item;

    DatingAboutCallback(JiaoyouItemDialog dialog, View view, Activity activity, JiaoyouItemsBean item) {
        this.dialog = dialog;
        this.view = view;
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        if (e != null) {
            ToastUtils.showError(activity, e);
            return;
        }
        TextView aboutView = view.findViewById(R.id.tv_ijm_about);
        aboutView.setText(((ActionMessage) data).getMessage());
        aboutView.setVisibility(View.VISIBLE);
    }
}
