/*
 * On a pull, resets the footer to loading, which clears hasMore so scrolling cannot load more
 * meanwhile, then asks the controller's callback to reload with true.
 */
package com.dormevio.zhiyue.android.view.commen;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * A pull on the controller's list asks its callback to reload.
 */
class LoadMoreRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final LoadMoreController controller;

    LoadMoreRefreshListener(LoadMoreController controller) {
        this.controller = controller;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        controller.listView.setLoadingData();
        controller.callback.onReload(true);
    }
}
