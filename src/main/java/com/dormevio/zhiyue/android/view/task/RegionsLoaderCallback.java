/*
 * Forwards a RegionsCallback's onBegin and onResult to a PortalRegionLoader.Callback. It drops
 * hasMore and adds the isLoadMore flag fixed at construction.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;

/**
 * Passes the region task's result to a PortalRegionLoader callback, telling a load from a load
 * more.
 */
class RegionsLoaderCallback implements PortalRegionTask.RegionsCallback {
    final PortalRegionLoader.Callback callback;
    final boolean isLoadMore;

    RegionsLoaderCallback(PortalRegionLoader.Callback callback, boolean isLoadMore) {
        this.callback = callback;
        this.isLoadMore = isLoadMore;
    }

    @Override
    public void onBegin() {
        callback.onBegin();
    }

    @Override
    public void onResult(Exception e, PortalRegions regions, int loadCountOrError, boolean hasMore) {
        // loadCountOrError is passed as taskId: the page's item count, or -1 on failure.
        callback.onLoaded(e, regions, loadCountOrError, isLoadMore);
    }
}
