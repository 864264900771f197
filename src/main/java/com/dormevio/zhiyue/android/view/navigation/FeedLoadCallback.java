/*
 * When the fetch finishes, an exception is shown as an error toast on the page's activity;
 * otherwise the data is cast to a list of feed items and shown with showFeed.
 */
package com.dormevio.zhiyue.android.view.navigation;

import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

import java.util.List;

/**
 * Shows the loaded feed on the district page, or why it could not load.
 */
class FeedLoadCallback implements AsyncTaskHelper.ActionCallback {
    final DistrictMenuWithFeedController owner;

    FeedLoadCallback(DistrictMenuWithFeedController owner) {
        this.owner = owner;
    }

    @Override
    public void onBegin() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handle(Exception e, Object data, int count) {
        if (e != null) {
            ToastUtils.showError(owner.activity, e);
        } else {
            // The cast is unchecked, so data must be the list getMixFeed returned.
            owner.showFeed((List<MixFeedItemBvo>) data);
        }
    }
}
