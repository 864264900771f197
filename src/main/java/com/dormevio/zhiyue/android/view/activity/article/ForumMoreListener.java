/*
 * Handles the comment input's "more" action by opening the article whose id the forum activity
 * holds, through a new ArticleLauncher on each tap.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.utils.ArticleLauncher;
import com.dormevio.zhiyue.android.view.widget.InputController;

/**
 * "More" on the comment input opens the article itself.
 */
class ForumMoreListener implements InputController.MoreListener {
    final ArticleForumActivity activity;

    ForumMoreListener(ArticleForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick() {
        new ArticleLauncher(activity).openArticle(activity.articleId);
    }
}
