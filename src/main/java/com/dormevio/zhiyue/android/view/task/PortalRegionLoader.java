/*
 * Adapts PortalRegionTask to its own Callback. Each load or loadMore wraps the caller's callback
 * in a RegionsLoaderCallback that adds whether the result came from loadMore. Results reach the
 * callback on the main thread, as the task delivers them.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;

/**
 * Loads regions for a list that pages them itself (the goods filter's region panel): load gives
 * the first page, loadMore the regions loaded so far with the next page appended.
 */
public class PortalRegionLoader {
    final PortalRegionTask regionService;

    public interface Callback {
        void onBegin();

        void onLoaded(Exception ex, PortalRegions result, int taskId, boolean isLoadMore);
    }

    public PortalRegionLoader(ZhiyueApplication app) {
        regionService = new PortalRegionTask(app.getZhiyueModel(), app);
    }

    /**
     * Unless reloadCity is true, the task drops lbs and loads regions with an empty position.
     */
    public void load(String appId, String lbs, Callback callback, boolean reloadCity) {
        regionService.loadRegions(appId, lbs, new RegionsLoaderCallback(callback, false), reloadCity);
    }

    /**
     * regions supplies the next-page marker and the items the new page is appended to. A null
     * regions loads from the start with no earlier items.
     */
    public void loadMore(String appId, String lbs, PortalRegions regions, Callback callback) {
        regionService.loadMoreRegions(appId, lbs, regions, new RegionsLoaderCallback(callback, true));
    }
}
