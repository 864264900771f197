/*
 * Pauses Glide image requests for the goods activity while the list is dragged or flung, and
 * resumes them once scrolling stops. onScroll does nothing.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.widget.AbsListView;

import com.bumptech.glide.Glide;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

class GoodsListScrollListener implements LoadMoreListView.ScrollCallback {
    final SecondGoodsListActivity goodsActivity;

    GoodsListScrollListener(SecondGoodsListActivity secondGoodsListActivity) {
            this.goodsActivity = secondGoodsListActivity;
        }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Images load only while the list is at rest
        switch (scrollState) {
            // Requests paused during a drag or fling resume here; any other state value changes
            // nothing.
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                Glide.with(goodsActivity).resumeRequests();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                Glide.with(goodsActivity).pauseRequests();
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                Glide.with(goodsActivity).pauseRequests();
                break;

            default:
                break;
        }
    }

    /**
     * Only scroll state changes matter for image loading, so per-step scroll events are not used.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

    }
}
