/*
 * Drives loading of the portal region list into a pull-to-refresh, load-more list view. The
 * constructor wires a PullRefreshListener and a RegionScrollListener and then starts the first
 * load, so constructing a loader fires a request. Each load runs through PortalRegionTask with a
 * LoadCallback that hides content and shows progress when it begins, then reports to the
 * LoadListener, keeps the result, sets the load-more state, ends any refresh and restores the
 * views.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.PortalRegionTask;

/**
 * 对门户列表的加载过程进行抽象并复用
 * 
 */
public class PortalRegionLoader {

    final ZhiyueModel zhiyueModel;
    final LoadMoreListView    listView;
    final PortalRegionTask regionService;
    final LoadListener        listener;
    final ZhiyueApplication   app;
    final View                progressView;
    final String              appId;
    View                      contentView;
    /**
     * Sent as the location only when reloadCity is true; otherwise an empty string is sent.
     */
    String                    lbs;

    /**
     * Last successful result; stays null until a load succeeds and is left unchanged when a load
     * fails.
     */
    PortalRegions             regions = null;

    public static interface LoadListener {
        public void onRegionsLoaded(PortalRegions regions, boolean hasMore);

        public void onLoadFailed(String message);
    }

    public PortalRegionLoader(ZhiyueModel zhiyueModel,
            ZhiyueApplication app, LoadMoreListView listView,
            View contentView, View progressView, String appId, String lbs,
            LoadListener listener) {
        super();
        this.zhiyueModel = zhiyueModel;
        this.app = app;
        this.listView = listView;
        this.contentView = contentView;
        this.progressView = progressView;
        this.regionService = new PortalRegionTask(zhiyueModel, app);
        this.listener = listener;
        this.appId = appId;
        this.lbs = lbs;

        // Whether location is enabled for this device sets reloadCity for the first load and for
        // every pull refresh, since the refresh listener keeps the value it is given here.
        boolean reloadCity = app.getUserSettings().isLocationEnabled(
                app.getDeviceId());

        listView.setOnRefreshListener(new PullRefreshListener(this, reloadCity));
        listView.setOnScrollListener(new RegionScrollListener(this));

        loadRegions(reloadCity);
    }

    /**
     * Each successful load with more data installs a new RegionLoadMoreListener; without more data
     * the list shows its no-more-data state.
     */
    private void updateLoadMoreState(boolean hasMore) {
        if (!hasMore) {
            listView.setNoMoreData();
        } else {
            listView.setMore(new RegionLoadMoreListener(this));
        }
    }


    public void loadRegions(boolean reloadCity) {
        if (reloadCity) {
            regionService.loadRegions(appId,
                    lbs, new LoadCallback(), reloadCity);
        } else {
            regionService.loadRegions(appId, "",
                    new LoadCallback(), reloadCity);
        }
    }

    final boolean isLoadingMore() {
        return listView.isLoadingMore();
    }

    final boolean isRefreshing() {
        return listView.isRefreshing();
    }

    /**
     * Calls onRefreshComplete only while a refresh is running, so after a load not started by a
     * pull it does nothing.
     */
    private void completeRefresh() {
        if (isRefreshing()) {
            listView.onRefreshComplete();
        }
    }

    final void destroy() {
        completeRefresh();
    }

    class LoadCallback implements PortalRegionTask.RegionsCallback {

        @Override
        public void onBegin() {
            listView.setLoadingData();
            if (PortalRegionLoader.this.contentView != null) {
                PortalRegionLoader.this.contentView.setVisibility(View.GONE);
            }
            if (PortalRegionLoader.this.progressView != null) {
                PortalRegionLoader.this.progressView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onResult(Exception e,
                             PortalRegions regions, int loadCountOrError,
                             boolean hasMore) {

            // On failure the stored regions and the load-more state stay as they were.
            if (e != null) {
                listener.onLoadFailed(e.getMessage());
            } else {
                listener.onRegionsLoaded(regions, hasMore);
                PortalRegionLoader.this.regions = regions;
                // Update load more state;

                updateLoadMoreState(hasMore);
            }

            // Runs after both success and failure, so a pull refresh ends and the progress view is
            // hidden either way.
            completeRefresh();

            if (PortalRegionLoader.this.progressView != null) {
                PortalRegionLoader.this.progressView.setVisibility(View.GONE);
            }
            if (PortalRegionLoader.this.contentView != null) {
                PortalRegionLoader.this.contentView.setVisibility(View.VISIBLE);
            }
        }

    }

}
