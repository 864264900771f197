/*
 * Handles a pull refresh on the region list: when no load-more is in progress it reloads with the
 * reloadCity flag fixed at construction; otherwise it only ends the refresh through destroy, so
 * that pull starts no load.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final PortalRegionLoader owner;
    final boolean reloadCity;

    PullRefreshListener(PortalRegionLoader owner, boolean reloadCity) {
        this.owner = owner;
        this.reloadCity =reloadCity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!owner.isLoadingMore()) {

            owner.loadRegions(reloadCity);

        } else {
            owner.destroy();
        }
    }
}
