/*
 * Opens the article's enroll URL in the in-app web launcher when its button is tapped. The click
 * is wrapped in NBS trace calls.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.article.ArticleMeta;
import com.dormevio.zhiyue.android.view.activity.launcher.WebLauncher;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class EnrollClickListener implements View.OnClickListener {
    final ArticleActivityView view;
    final ArticleMeta meta;
    EnrollClickListener(ArticleActivityView articleActivityView,ArticleMeta article) {
        view = articleActivityView;
        meta = article;
    }
    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The URL is read from the meta at click time, and the article view serves as the context
        // for the launch.
        WebLauncher.openUrl(this.view, this.meta.getEnrollUrl(), "");
         NBSEventTraceEngine.onClickEventExit();
    }
}
