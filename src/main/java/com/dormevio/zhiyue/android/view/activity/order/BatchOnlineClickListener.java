/*
 * Gathers the positions marked true in the activity's checkedItems and maps each product id to its
 * item id. It sends the map through updateProducts with the flag false and reports the result to
 * BatchOnlineCallback. No editability check is made before sending.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.OrderAppealTask;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@NBSInstrumented
class BatchOnlineClickListener implements View.OnClickListener {
    final ShopProductListActivity activity;

    BatchOnlineClickListener(ShopProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        List<Integer> selectedList = new ArrayList<Integer>();
        // Each entry needs a non-null Boolean value, since it is unboxed; entries marked false are
        // skipped.
        for (Map.Entry<Integer, Boolean> entry : activity.checkedItems.entrySet()) {
            boolean checked = entry.getValue();
            int pos = entry.getKey();
            if (checked) {
                selectedList.add(pos);
            }
        }
        if (selectedList.size() > 0) {
            Map<String, String> ids = new HashMap<String, String>();
            for (Integer position : selectedList) {
                // Each position indexes productList. Duplicate product ids collapse into one map
                // entry, which keeps the later item id.
                ids.put(activity.productList.get(position).getId(), activity.productList.get(position).getItemId());
            }
            // The request runs through OrderAppealTask with the application's API context, and its
            // outcome arrives in BatchOnlineCallback.
            new OrderAppealTask(((ZhiyueApplication) activity.getApplicationContext()).getApiContext()).updateProducts(ids, false, new BatchOnlineCallback(this));

        } else {
            // An empty selection sends no request and only shows a toast.
            activity.showToast(R.string.less_choose_one);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
