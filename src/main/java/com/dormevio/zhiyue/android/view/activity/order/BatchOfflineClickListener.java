/*
 * Collects the checked rows of ShopProductListActivity and sends them in one updateProducts
 * request with the flag true. The result goes to BatchOfflineCallback. Checked positions come from
 * the activity's checkedItems map and index into its productList. Each return path pairs the
 * trace-engine enter call with an exit call.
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
class BatchOfflineClickListener implements View.OnClickListener {
    final ShopProductListActivity activity;

    BatchOfflineClickListener(ShopProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        List<Integer> selectedList = new ArrayList<Integer>();
        // Only entries whose value is true are kept. Each value is unboxed, so a null value would
        // throw.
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
                // Positions are used as productList indexes, so every checked key must be in range
                // of the current list.
                String productId = activity.productList.get(position).getId();
                String itemId = activity.productList.get(position).getItemId();

                // One non-editable product aborts the whole batch with a toast before any request
                // is sent. The exit call is made here because the method returns early.
                if (!activity.productList.get(position).isProductEditable()) {
                    activity.showToast(R.string.product_can_not_pin);
                    NBSEventTraceEngine.onClickEventExit();
                    return;
                }

                // The map is keyed by product id, so two rows with the same id send one entry, and
                // the later item id wins.
                ids.put(productId, itemId);
            }

            // This listener passes true to updateProducts; BatchOnlineClickListener makes the same
            // call with false.
            new OrderAppealTask(((ZhiyueApplication) activity.getApplicationContext()).getApiContext()).updateProducts(ids, true, new BatchOfflineCallback(this));
        } else {
            // When nothing is checked, including when the map is empty, only a toast is shown.
            activity.showToast(R.string.less_choose_one);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
