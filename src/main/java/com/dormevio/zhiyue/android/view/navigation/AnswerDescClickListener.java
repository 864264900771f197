/*
 * A tap on an answer card's question text opens, through ArticleLauncher, the article whose id is
 * in the held VoArticleDetail.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.utils.ArticleLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the question's article from its text.
 */
@NBSInstrumented
class AnswerDescClickListener implements View.OnClickListener {
    final FeedItemAnswerHolder holder;
    final VoArticleDetail voArticleDetail;

    AnswerDescClickListener(FeedItemAnswerHolder holder, VoArticleDetail voArticleDetail) {
        this.holder = holder;
        this.voArticleDetail = voArticleDetail;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The cast needs the card's view to have been inflated with an Activity context, as
        // DistrictMenuWithFeedController does; the trace calls bracket the handler.
        new ArticleLauncher((Activity) holder.view.getContext()).openArticle(voArticleDetail.getId());
        NBSEventTraceEngine.onClickEventExit();
    }
}
