/*
 * Opens the bound article when the answer view of a feed answer row is tapped, using the holder's
 * item view to reach the hosting Activity.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.utils.ArticleLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AnswerClickListener implements View.OnClickListener {
    final FeedItemAnswerHolder holder;
    final VoArticleDetail voArticleDetail;

    AnswerClickListener(FeedItemAnswerHolder holder, VoArticleDetail voArticleDetail) {
        this.holder = holder;
        this.voArticleDetail = voArticleDetail;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The item view's context is cast to Activity, so the row must be inflated with an
        // Activity context or the cast throws ClassCastException.
        new ArticleLauncher((Activity) holder.view.getContext()).openArticle(voArticleDetail.getId());
        NBSEventTraceEngine.onClickEventExit();
    }
}
