/*
 * Opens the forum reply input when tapped, unless the article is still loading. The click is
 * wrapped in NBS trace calls.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;

import com.dormevio.zhiyue.android.utils.KeyboardUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ForumInputClickListener implements View.OnClickListener {
    final ArticleForumActivity activity;

    ForumInputClickListener(ArticleForumActivity articleForumActivity) {
        activity = articleForumActivity;
    }

    public void onClick(View view) {

         NBSEventTraceEngine.onClickEventEnter(view, this);
        // While loadingArticle is set, the tap only shows a notice asking the user to wait and
        // opens no dialog.
        if (activity.loadingArticle) {
            activity.showNotice("正在获取文章请稍后");
        } else {
            activity.inputDialog.show();
            // The dialog is shown first, and then the soft keyboard is requested for the tapped
            // view.
            KeyboardUtils.showSoftInput(view, view.getContext(), true);
        }

         NBSEventTraceEngine.onClickEventExit();
    }
}
