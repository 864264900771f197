/*
 * Sends a single updateProduct call with the activity's itemId, the current product's id and the
 * flag true. The result goes to TopProductCallback along with the clicked view.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.OrderAppealTask;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TopProductClickListener implements View.OnClickListener {

    final ShopProductListActivity.ShopProductViewHolder holder;

    TopProductClickListener(ShopProductListActivity.ShopProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // UntopProductClickListener makes the same call with false. The callback relabels v only
        // when the result succeeds.
        new OrderAppealTask(((ZhiyueApplication) holder.activity.getApplicationContext()).getApiContext()).updateProduct(holder.activity.itemId, holder.activity.product.getId(), true, new TopProductCallback(this, v));
        NBSEventTraceEngine.onClickEventExit();
    }
}
