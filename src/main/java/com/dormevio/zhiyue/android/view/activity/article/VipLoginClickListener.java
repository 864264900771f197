/*
 * Starts the VIP login screen, passing 10, when the user confirms the login prompt that
 * ArticleWebViewClient shows anonymous users for 'f' links.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class VipLoginClickListener implements ConfirmDialog.ConfirmDialogListener {
    final ArticleWebViewClient client;
    VipLoginClickListener(ArticleWebViewClient articleWVClient) {
        client = articleWVClient;
    }
    @Override
    public void onClick(View v) {
         NBSEventTraceEngine.onClickEventEnter(v, this);
        // The activity is reached through the web view client's holder and its article view.
        VipLoginActivity.start(client.holder.articleView.getActivity(), 10);
         NBSEventTraceEngine.onClickEventExit();
    }
}
