/*
 * Turns one getPortalRegions page into the RegionsCallback's result. On failure, or when no page
 * came, it reports an error. Otherwise it appends the page's items to the earlier ones and reports
 * how many came and whether a next page exists.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a loaded page of regions on to the task's callback, after the regions loaded before it.
 */
class RegionPageCallback implements AsyncTaskHelper.ActionCallback {
    final PortalRegionTask.RegionsCallback callback;
    final PortalRegions loaded;

    RegionPageCallback(PortalRegionTask.RegionsCallback callback, PortalRegions loaded) {
        this.callback = callback;
        this.loaded = loaded;
    }

    @Override
    public void onBegin() {
        callback.onBegin();
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        // A null page with no exception is still reported as a failure: a new exception, no
        // regions, count -1 and no more pages.
        if (e != null || data == null) {
            callback.onResult(e != null ? e : new Exception("no regions"), null, -1, false);
            return;
        }
        PortalRegions page = (PortalRegions) data;
        PortalRegions regions = page;
        if (loaded != null) {
            // Builds a new list instead of adding to loaded's items, and the merged object takes
            // the new page's next marker. For example, 20 loaded regions plus a page of 10 gives
            // 30 regions.
            List<PortalRegion> items = new ArrayList<PortalRegion>(loaded.getItems());
            items.addAll(page.getItems());
            regions = new PortalRegions(items, page.getNext());
        }
        // count is the page's size, 10 in that example, not the merged total. hasMore is true only
        // when getLongNext() is above 0.
        callback.onResult(null, regions, page.getItems().size(), page.getLongNext() > 0);
    }
}
