/*
 * On a tap, gathers the checked products of the ShopProductListActivity and sends one "untop"
 * update through OrderAppealTask, or shows a toast if none is checked.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.OrderAppealTask;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

/**
 * Batch untop from the bottom bar: sends every checked product in one request, which
 * BatchUntopCallback reports.
 */
@NBSInstrumented
class BatchOperationHelper implements View.OnClickListener {
    final ShopProductListActivity activity;

    BatchOperationHelper(ShopProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Map<String, String> ids = new HashMap<String, String>();
        // The keys of checkedItems are positions in productList, and only entries with the value
        // true count. Each product's id maps to its item id, so two positions with the same id
        // collapse into one entry. Example: checked positions 0 and 2 give two entries, unless
        // both have the same id.
        for (Map.Entry<Integer, Boolean> entry : activity.checkedItems.entrySet()) {
            if (entry.getValue()) {
                ids.put(activity.productList.get(entry.getKey()).getId(), activity.productList.get(entry.getKey()).getItemId());
            }
        }
        // With nothing checked, no request is made and the user is asked to pick at least one.
        if (ids.size() > 0) {
            new OrderAppealTask(((ZhiyueApplication) activity.getApplicationContext()).getApiContext()).updateProducts(ids, "untop", new BatchUntopCallback(this));
        } else {
            activity.showToast(R.string.less_choose_one);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
