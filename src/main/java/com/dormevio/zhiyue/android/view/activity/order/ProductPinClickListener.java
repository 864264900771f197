/*
 * Sends a one-product updateProducts request with the flag true for the activity's current
 * product. The clicked view is passed to ProductPinCallback. A product that is not editable stops
 * at a toast.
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

@NBSInstrumented
class ProductPinClickListener implements View.OnClickListener {

    final ShopProductListActivity.ShopProductViewHolder holder;

    ProductPinClickListener(ShopProductListActivity.ShopProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The early return makes its own exit call, so the trace enter and exit calls stay paired.
        if (!holder.activity.product.isProductEditable()) {
            holder.activity.showToast(R.string.product_can_not_pin);
            NBSEventTraceEngine.onClickEventExit();
            return;
        }
        Map<String, String> ids = new HashMap<String, String>();
        // The map holds a single product-id-to-item-id pair, the same shape the batch listeners
        // send.
        ids.put(holder.activity.product.getId(), holder.activity.product.getItemId());

        // The clicked view goes to the callback, which relabels it once the request succeeds.
        new OrderAppealTask(((ZhiyueApplication) holder.activity.getApplicationContext()).getApiContext()).updateProducts(ids, true, new ProductPinCallback(this,v));
        NBSEventTraceEngine.onClickEventExit();
    }
}
