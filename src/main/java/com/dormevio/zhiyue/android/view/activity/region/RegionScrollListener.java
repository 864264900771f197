/*
 * Provides the scroll callback that LoadMoreListView takes for the region list; both methods
 * ignore their arguments.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.widget.AbsListView;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

/**
 * Scrolling of the region list. The list loads more at its end by itself and region rows hold no
 * images to pause, so there is nothing to do here.
 */
class RegionScrollListener implements LoadMoreListView.ScrollCallback {
    final PortalRegionLoader owner;

    RegionScrollListener(PortalRegionLoader owner) {
        this.owner = owner;
    }

    /**
     * Changes of scroll state need no action here.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
