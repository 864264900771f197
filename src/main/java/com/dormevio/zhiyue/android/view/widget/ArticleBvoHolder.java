/*
 * Holds the article screen's container and a card view inflated once in the constructor, and
 * starts the recommended-article load through AsyncTaskHelper.run. ArticleBvoLoadCallback receives
 * this holder. ArticleBvoDismissTask reads its container and view and clears its runnable field.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

/**
 * The recommended-article card of the article screen: loaded for the article, shown at the
 * container's bottom for 60 s; a tap opens the recommended article.
 */
public class ArticleBvoHolder {
    final Activity activity;
    final RelativeLayout bvoContainer;
    final View bvoView;
    final ZhiyueApplication.UserSettings userSettings;
    Runnable runnable;

    public ArticleBvoHolder(Activity activity, RelativeLayout bvoContainer, ZhiyueApplication.UserSettings userSettings) {
        this.activity = activity;
        this.bvoContainer = bvoContainer;
        this.userSettings = userSettings;
        // The view is inflated with the container as parent for layout params but not attached
        // (false), so the card is not yet on screen.
        this.bvoView = activity.getLayoutInflater().inflate(R.layout.article_bvo_card, bvoContainer, false);
    }

    public void load(final String articleId) {
        final ZhiyueModel zhiyueModel = ((ZhiyueApplication) activity.getApplication()).getZhiyueModel();
        // The model is read on the calling thread, and the lambda runs getRecommendArticle on a
        // worker. Each call creates a new ArticleBvoLoadCallback for this holder.
        AsyncTaskHelper.run(() -> zhiyueModel.getRecommendArticle(articleId), new ArticleBvoLoadCallback(this));
    }
}
