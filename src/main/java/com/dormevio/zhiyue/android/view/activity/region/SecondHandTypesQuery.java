/*
 * Background query that asks the category panel's data source for all second-hand types under the
 * panel's clip id. It stores the Boolean that call returns as the task result.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

class SecondHandTypesQuery extends AsyncTaskHelper<Boolean> {
    final SecondFilterView.CategoryPanel holder;
    final SecondFilterView filterView;

    SecondHandTypesQuery(SecondFilterView.CategoryPanel holder,SecondFilterView view) {
        this.holder=holder;
        filterView=view;
    }

    @Override
    protected void query(AsyncTaskHelper<Boolean>.QueryResult queryResult) throws Exception {
        queryResult.result = holder.dataSource
                .getAllSecondHandTypes(holder.clipId);
    }
}
