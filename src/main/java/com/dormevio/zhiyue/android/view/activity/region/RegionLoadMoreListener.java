/*
 * Asks the owning PortalRegionLoader's regionService for the page after owner.regions. It uses the
 * loader's app id and lbs and reports to a new inner LoadCallback of that loader.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;

/**
 * Loads the next page of regions after the ones the loader holds.
 */
class RegionLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    final PortalRegionLoader owner;

    RegionLoadMoreListener(PortalRegionLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadMore() {
        owner.regionService.loadMoreRegions(owner.appId, owner.lbs, owner.regions, owner.new LoadCallback());
    }
}
