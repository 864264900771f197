/*
 * Fills the region panel's list when a region load finishes. A failed load shows the get_fail
 * toast. A successful one rebuilds the list with a leading entry that has an empty id and the
 * area_ignore text, followed by the loaded regions. More pages are enabled only while the result
 * has a non-null next with a positive long value.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.PortalRegionLoader;

import java.util.ArrayList;

class PortalRegionLoadCallback implements PortalRegionLoader.Callback {
    final SecondFilterView.RegionPanel regionHolder;
    final SecondFilterView filterView;
    PortalRegionLoadCallback(SecondFilterView.RegionPanel regionHolder,SecondFilterView view) {
        this.regionHolder=regionHolder;
        filterView=view;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void onLoaded(Exception ex, PortalRegions result, int taskId,
            boolean isLoadMore) {
        // Assigned before the null check, so a failed load also clears the regions that
        // RegionListLoadMoreCallback passes to loadMore.
        regionHolder.regions = result;
        regionHolder.regionListView.stopLoading();
        if (result == null) {
            ToastUtils.show(
                    regionHolder.filterView.context,
                    R.string.get_fail);
        } else {
            ArrayList<PortalRegion> items = new ArrayList<PortalRegion>();
            items.add(new PortalRegion("",
                    regionHolder.filterView.context
                            .getString(R.string.area_ignore)));
            // setData replaces the old rows with the single leading entry, and the loaded regions
            // are appended after it.
            regionHolder.regionListView.setData(items);
            regionHolder.regionListView.addData(result
                    .getItems());
            if (result.getNext() != null
                    && result.getLongNext() > 0) {
                regionHolder.regionListView.setHasMore(true);
            } else {
                regionHolder.regionListView.setHasMore(false);
            }
        }
    }
}
