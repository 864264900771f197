/*
 * Builds intents for ArticleActivityView that carry an id under "articleId" and an optional
 * "entry". It starts them from the held activity. Each variant adds one extra of its own.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.article.ArticleActivityView;

/**
 * Opens articles in the article screen (ArticleActivityView: extras "articleId" and "entry").
 */
public class ArticleLauncher {
    final Activity activity;

    public ArticleLauncher(Activity activity) {
        this.activity = activity;
    }

    public void openArticle(String articleId) {
        // With no entry, the "entry" extra is put as null.
        activity.startActivity(intent(articleId, null));
    }

    public void openArticle(String articleId, boolean flag, int source) {
        // The numeric source becomes the entry text; for example 3 gives "3". flag goes in as a
        // boolean extra.
        activity.startActivity(intent(articleId, String.valueOf(source)).putExtra("flag", flag));
    }

    public void openTabloidArticle(String tabloidItemId, String articleId) {
        activity.startActivity(intent(articleId, null).putExtra("tabloidItemId", tabloidItemId));
    }

    public void openContrib(String contribId, int codeBlackList) {
        // The contribution id is sent under "articleId", with codeBlackList as an int extra.
        activity.startActivity(intent(contribId, null).putExtra("codeBlackList", codeBlackList));
    }

    private Intent intent(String articleId, String entry) {
        Intent intent = new Intent(activity, ArticleActivityView.class);
        intent.putExtra("articleId", articleId);
        intent.putExtra("entry", entry);
        return intent;
    }
}
