/*
 * Forwards scroll events to the list view's ScrollCallback when one is set, and calls loadMore
 * once the last row shown reaches the total count.
 */
package com.dormevio.zhiyue.android.view.commen;

import android.widget.AbsListView;

/**
 * Hands the list's scrolling on to the ScrollCallback and loads more once the footer comes into
 * view.
 */
class LoadMoreScrollListener implements AbsListView.OnScrollListener {
    final LoadMoreListView listView;

    LoadMoreScrollListener(LoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (listView.scrollCallback != null) {
            listView.scrollCallback.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (listView.scrollCallback != null) {
            listView.scrollCallback.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
        // The footer counts in totalItemCount, so a list holding only the footer (a total of 1)
        // never loads. Example: 20 rows plus the footer make 21; with the first row at 15 and 6
        // visible, 15 + 6 reaches 21 and loads.
        if (totalItemCount > 1 && firstVisibleItem + visibleItemCount >= totalItemCount) {
            listView.loadMore();
        }
    }
}
