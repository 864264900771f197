/*
 * Click handler for the recommended card. It opens the stored ArticleBvo's article through
 * ArticleLauncher, in the activity of the callback's host. The NBSEventTraceEngine enter and exit
 * calls bracket the work.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.utils.ArticleLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the recommended article.
 */
@NBSInstrumented
class ArticleBvoClickListener implements View.OnClickListener {
    final ArticleBvoLoadCallback callback;
    final ArticleBvo articleBvo;

    ArticleBvoClickListener(ArticleBvoLoadCallback callback, ArticleBvo articleBvo) {
        this.callback = callback;
        this.articleBvo = articleBvo;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The article id comes from the ArticleBvo captured at construction, not from the clicked
        // view.
        new ArticleLauncher(callback.host.activity).openArticle(articleBvo.getArticleId());
        NBSEventTraceEngine.onClickEventExit();
    }
}
