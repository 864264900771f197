/*
 * Dials a phone number from the article view when tapped and logs the call with the article's id,
 * clip id and entry. It runs inside NBS trace calls and performs the same dial and log steps that
 * tel: links trigger in ArticleWebViewClient.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.utils.KeyboardUtils;
import com.dormevio.zhiyue.android.view.helper.ArticleActionLogger;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class PhoneClickListener implements View.OnClickListener {
    final ArticleActivityView view;
    final String phone;
    PhoneClickListener(ArticleActivityView articleActivityView, String phone) {
        view = articleActivityView;
        this.phone = phone;
    }
    @Override
    public void onClick(View v) {

         NBSEventTraceEngine.onClickEventEnter(v, this);
        // The number is stored without a scheme, so "tel:" is added here before dialing, while the
        // log gets the bare number.
        KeyboardUtils.dial(this.view, "tel:" + phone);
        new ArticleActionLogger(view.zhiyueApplication).logPhoneCall(phone, view.getArticle().getId(), null, view.getArticle().getClipId(), view.entry);

         NBSEventTraceEngine.onClickEventExit();
    }
}
