/*
 * Fetches the mixed feed in the background on init and on refresh; FeedLoadCallback then hands the
 * list to showFeed, which rebuilds the feed container card by card. bindCard picks a layout and a
 * holder for each item type. The multi-subject holder gets this controller as its
 * FeedActionListener, so its actions follow the page's visibility.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.activity.main.MainController;
import com.dormevio.zhiyue.android.view.commen.feed.FeedActionListener;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

import java.util.List;

/**
 * The district page: the app's menu and the mixed feed, a card per item, each bound by its type
 * with its holder. Its feed actions are enabled while the page shows.
 */
public class DistrictMenuWithFeedController extends MainController implements FeedActionListener {
    final LinearLayout feedContainer;

    public DistrictMenuWithFeedController(Activity activity, View view) {
        super(activity, view);
        feedContainer = view.findViewById(R.id.ll_district_feed);
    }

    @Override
    public boolean init(Bundle urlExtraData, Object param) {
        // Starts the fetch before the base init, and the request runs in the background, so the
        // feed arrives later.
        onRefresh();
        return super.init(urlExtraData, param);
    }

    @Override
    public void onRefresh() {
        final ZhiyueModel model = ZhiyueApplication.getInstance().getZhiyueModel();
        // The model is fetched on the calling thread; only getMixFeed runs in the background.
        AsyncTaskHelper.run(() -> model.getMixFeed(), new FeedLoadCallback(this));
    }

    @Override
    public boolean isEnabled() {
        return isVisible();
    }

    void showFeed(List<MixFeedItemBvo> feed) {
        // Old cards are cleared first, so each refresh replaces the feed instead of adding to it.
        feedContainer.removeAllViews();
        for (MixFeedItemBvo item : feed) {
            View card = bindCard(item);
            // bindCard returns null for types it does not know, and those items are skipped.
            // Example: a feed of 5 with one unknown type gives 4 cards.
            if (card != null) {
                feedContainer.addView(card);
            }
        }
    }

    View bindCard(MixFeedItemBvo item) {
        View card;
        switch (item.getType()) {
            case MixFeedItemBvo.TYPE_ANSWER:
                // Cards are inflated from the activity with no parent, so click handlers can cast
                // their view's context to Activity.
                card = View.inflate(activity, R.layout.feed_item_answer, null);
                new FeedItemAnswerHolder(card).bindAnswer(item);
                return card;
            case MixFeedItemBvo.TYPE_SUBJECT:
                card = View.inflate(activity, R.layout.feed_item_multi_article_item, null);
                new FeedItemSubjectHolder(card).bindSubject(card, item);
                return card;
            case MixFeedItemBvo.TYPE_MULTI_SUBJECT:
                card = View.inflate(activity, R.layout.feed_item_multi_subject, null);
                // Passing this as the listener means isEnabled is checked against this page.
                new FeedItemMultiSubjectHolder((ViewGroup) card, activity).bindMultiSubject(item, this);
                return card;
            case MixFeedItemBvo.TYPE_MULTI_USER:
                card = View.inflate(activity, R.layout.feed_item_multi_user, null);
                new FeedItemMultiUserHolder((ViewGroup) card, activity).bindMultiUser(item);
                return card;
            case MixFeedItemBvo.TYPE_MULTI_LABEL:
                card = View.inflate(activity, R.layout.feed_item_multi_label, null);
                new FeedItemMultiLabelHolder(card);
                return card;
            case MixFeedItemBvo.TYPE_QUESTION:
                card = View.inflate(activity, R.layout.feed_item_multi_question, null);
                new FeedItemQuestionHolder(card);
                return card;
            default:
                return null;
        }
    }
}
