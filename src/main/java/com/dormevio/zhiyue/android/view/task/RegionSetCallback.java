/*
 * Adapts an AsyncTaskHelper result to SelectCallback. The region is passed on success and null on
 * any exception, so a failure reaches the callback only as null, without its exception.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;

/**
 * Reports the region the server set, or null when setting failed.
 */
class RegionSetCallback implements AsyncTaskHelper.ActionCallback {
    final PortalRegionTask.SelectCallback callback;

    RegionSetCallback(PortalRegionTask.SelectCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        callback.onRegionSelected(e == null ? (PortalRegion) data : null);
    }
}
