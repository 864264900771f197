/*
 * Runs the model's region calls through AsyncTaskHelper and adapts the results. List calls go
 * through RegionPageCallback, which merges pages and reports a count and whether more pages
 * follow. setRegion goes through RegionSetCallback. The four getPortalRegions calls differ only in
 * position, keyword and next-page marker.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;

/**
 * Loads the portal's regions, nearest first when a position ("lng,lat") is given, page by page,
 * and sets the user's region; results come back on the main thread.
 */
public class PortalRegionTask {
    final ZhiyueModel zhiyueModel;

    public interface RegionsCallback {
        void onBegin();

        void onResult(Exception e, PortalRegions regions, int loadCountOrError, boolean hasMore);
    }

    public interface SelectCallback {
        void onRegionSelected(PortalRegion region);
    }

    public PortalRegionTask(ZhiyueModel zhiyueModel, ZhiyueApplication app) {
        this.zhiyueModel = zhiyueModel;
    }

    public void loadRegions(final String appId, String lbs, RegionsCallback callback, boolean reloadCity) {
        // With reloadCity false the position is the empty string, so lbs "lng,lat" becomes "".
        // With true, lbs is passed as given.
        final String position = reloadCity ? lbs : "";
        AsyncTaskHelper.run(() -> zhiyueModel.getPortalRegions(appId, position, null, null),
                new RegionPageCallback(callback, null));
    }

    public void loadMoreRegions(final String appId, final String lbs, PortalRegions loaded, RegionsCallback callback) {
        // Without earlier results next is null, so the call asks for the first page and nothing is
        // merged in front. lbs is always passed here, unlike in loadRegions.
        final String next = loaded == null ? null : loaded.getNext();
        AsyncTaskHelper.run(() -> zhiyueModel.getPortalRegions(appId, lbs, null, next),
                new RegionPageCallback(callback, loaded));
    }

    public void searchRegions(final String appId, final String keyword, RegionsCallback callback) {
        // A search sends an empty position and no marker. Its page is never merged with earlier
        // pages.
        AsyncTaskHelper.run(() -> zhiyueModel.getPortalRegions(appId, "", keyword, null),
                new RegionPageCallback(callback, null));
    }

    public void setRegion(final String regionId, SelectCallback callback) {
        // RegionSetCallback ignores onBegin, so SelectCallback only hears the outcome.
        AsyncTaskHelper.run(() -> zhiyueModel.setPortalRegion(regionId), new RegionSetCallback(callback));
    }
}
