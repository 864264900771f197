/*
 * Receives the result of PortalRegionTask.searchRegions for a RegionSearcher. On an exception it
 * shows the get_fail toast; otherwise it gives the returned items to the search dialog's adapter.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.PortalRegionTask;

/**
 * Shows the regions found, or a failure tip.
 */
class RegionSearchCallback implements PortalRegionTask.RegionsCallback {
    final RegionSearcher searcher;

    RegionSearchCallback(RegionSearcher searcher) {
        this.searcher = searcher;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onResult(Exception e, PortalRegions regions, int loadCountOrError, boolean hasMore) {
        if (e != null) {
            ToastUtils.show(searcher.activity, R.string.get_fail);
            return;
        }
        // The load count and hasMore are ignored, so only this one set of results is shown, with
        // no paging.
        searcher.resultAdapter.setRegions(regions.getItems(), true);
    }
}
