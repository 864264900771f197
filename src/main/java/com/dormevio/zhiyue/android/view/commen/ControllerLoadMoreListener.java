/*
 * Passes the controller's own items list, not a copy, to Callback.onLoadMore, so the callback sees
 * every item held so far.
 */
package com.dormevio.zhiyue.android.view.commen;

/**
 * The footer of the controller's list asks its callback for more, with the items held.
 */
class ControllerLoadMoreListener implements LoadMoreListView.OnLoadMoreListener {
    final LoadMoreController controller;

    ControllerLoadMoreListener(LoadMoreController controller) {
        this.controller = controller;
    }

    @Override
    public void onLoadMore() {
        controller.callback.onLoadMore(controller.items);
    }
}
