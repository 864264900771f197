/*
 * Fills the category panel's sort adapter from the data source's sort list once a background load
 * reports a Boolean result and no exception.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

class SortListLoadCallback implements AsyncTaskHelper.ActionCallback {
    final SecondFilterView.CategoryPanel holder;
    final SecondFilterView filterView;

    SortListLoadCallback(SecondFilterView.CategoryPanel holder, SecondFilterView view) {
        this.holder=holder;
        filterView=view;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception ex, Object result, int taskId) {
        onSortListLoaded(ex, (Boolean) result, taskId);
    }

    public void onSortListLoaded(Exception exception, Boolean result,
            int taskId) {
        // A null result fails the instanceof test and leaves the adapter unchanged. The Boolean's
        // value is not checked, so false still updates it.
        if (result instanceof Boolean && exception == null) {
            holder.sortAdapter.setData(holder.dataSource
                    .getSortList());
        }

    }
}
