/*
 * Connects the region list's load-more controller to the region loader, passing the app id and an
 * empty string each time. A reload starts a fresh load. A load-more passes the panel's current
 * regions. Both report to the callback given at construction.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.commen.LoadMoreController;
import com.dormevio.zhiyue.android.view.task.PortalRegionLoader;

import java.util.List;

class RegionListLoadMoreCallback implements LoadMoreController.Callback {
    final SecondFilterView.RegionPanel regionHolder;
    final SecondFilterView filterView;
    final PortalRegionLoader.Callback callback;

    RegionListLoadMoreCallback(SecondFilterView.RegionPanel regionHolder,SecondFilterView view, PortalRegionLoader.Callback callback) {
        this.regionHolder=regionHolder;
        filterView=view;
        this.callback=callback;
    }

    @Override
    public void onReload(boolean isReLoad) {
        regionHolder.regionLoader.load(
                ZhiyueApplication.getInstance().getAppId(), "",
                callback, false);
    }

    @Override
    public void onLoadMore(List<Object> items) {
        regionHolder.regionLoader.loadMore(
                ZhiyueApplication.getInstance().getAppId(), "",
                regionHolder.regions, callback);
    }
}
