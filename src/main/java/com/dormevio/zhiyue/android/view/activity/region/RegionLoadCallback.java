/*
 * Connects PortalRegionLoader to the region list activity: a success replaces the adapter's
 * regions with showNoRegionText true, so an empty result shows the message; a failure shows the
 * action-failed text, a colon and the error message.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;

class RegionLoadCallback implements PortalRegionLoader.LoadListener {
    final PortalRegionListActivity activity;

    RegionLoadCallback(PortalRegionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRegionsLoaded(PortalRegions regions, boolean hasMore) {
        activity.regionAdapter.setRegions(regions.getItems(), true);
    }

    @Override
    public void onLoadFailed(String message) {
        activity.showMessage(activity.getString(R.string.action_fail)
                + ":" + message);
    }
}
