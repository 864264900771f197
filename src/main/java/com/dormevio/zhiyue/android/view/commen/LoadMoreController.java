/*
 * Keeps one items list shared with the adapter and ties the list view's pull and footer to a
 * Callback. It can be fed in two ways: setItems and addItems refresh the adapter and footer in one
 * call, while setData and addData need a following setHasMore or notifyDataSetChanged. The loading
 * flag and params are only held for callers.
 */
package com.dormevio.zhiyue.android.view.commen;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives a LoadMoreListView over a CommonListAdapter: the first load and a pull ask the callback to
 * reload, the footer asks it for more with the items held; the pages it gets back are set or added
 * here.
 */
public class LoadMoreController {

    public interface Callback {
        void onReload(boolean isReLoad);

        void onLoadMore(List<Object> items);
    }

    final LoadMoreListView listView;
    final CommonListAdapter<Object> adapter;
    final Callback callback;
    final List<Object> items = new ArrayList<Object>();

    /**
     * The adapter is given this controller's items list itself, so changing items changes what the
     * adapter shows once it is notified.
     */
    @SuppressWarnings("unchecked")
    public LoadMoreController(LoadMoreListView listView, CommonListAdapter<?> adapter, Callback callback) {
        this.listView = listView;
        this.adapter = (CommonListAdapter<Object>) adapter;
        this.callback = callback;
        this.adapter.setData(items);
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new LoadMoreRefreshListener(this));
    }

    public void load() {
        // The footer shows loading first; onReload(false) marks a first load, and a pull sends
        // true.
        listView.setLoadingData();
        callback.onReload(false);
    }

    public List<Object> getItems() {
        return items;
    }

    /**
     * Clears before adding, so a reload replaces the old rows. Example: with 20 items held,
     * setItems with 10 and hasMore false leaves 10 items and a no-more footer.
     */
    public void setItems(List<?> page, boolean hasMore) {
        items.clear();
        addItems(page, hasMore);
    }

    public void addItems(List<?> page, boolean hasMore) {
        // A null page adds nothing but still ends the refresh and sets the footer.
        if (page != null) {
            items.addAll(page);
        }
        adapter.notifyDataSetChanged();
        listView.onRefreshComplete();
        if (hasMore) {
            // setMore also clears the footer's loadingMore, so the next scroll to the end may ask
            // for more again.
            listView.setMore(new ControllerLoadMoreListener(this));
        } else {
            listView.setNoMoreData();
        }
    }

    boolean loading;
    String params;

    public List<Object> getData() {
        return items;
    }

    /**
     * Unlike setItems, setData and addData neither notify the adapter nor touch the footer.
     */
    public void setData(List<?> page) {
        items.clear();
        addData(page);
    }

    public void addData(List<?> page) {
        if (page != null) {
            items.addAll(page);
        }
    }

    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    public void setParams(String params) {
        this.params = params;
    }

    public void setHasMore(boolean hasMore) {
        notifyDataSetChanged();
        if (hasMore) {
            listView.setMore(new ControllerLoadMoreListener(this));
        } else {
            listView.setNoMoreData();
        }
    }

    public void setNoMoreData() {
        listView.setNoMoreData();
    }

    public void showEmpty(String text) {
        listView.setNoMoreData();
        if (text == null || text.isEmpty()) {
            listView.footerView.setText(com.dormevio.zhiyue.android.R.string.list_empty);
        } else {
            listView.footerView.setText(text);
        }
    }

    public void startLoading() {
        loading = true;
    }

    public boolean isLoading() {
        // True while a caller's startLoading is in effect or while the footer is fetching more.
        return loading || listView.isLoadingMore();
    }

    public void stopLoading() {
        loading = false;
        listView.onRefreshComplete();
    }
}
