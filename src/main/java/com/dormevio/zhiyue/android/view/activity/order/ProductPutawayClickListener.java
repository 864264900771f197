/*
 * Sends updateProducts with the flag false for the current product of the holder's activity, and
 * passes the clicked view to ProductPutawayCallback. No editability check is made.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.OrderAppealTask;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.HashMap;
import java.util.Map;

@NBSInstrumented
class ProductPutawayClickListener implements View.OnClickListener {

    final ShopProductListActivity.ShopProductViewHolder holder;

    ProductPutawayClickListener(ShopProductListActivity.ShopProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        Map<String, String> ids = new HashMap<String, String>();
        // A single entry mapping the product id to its item id.
        ids.put(holder.activity.product.getId(), holder.activity.product.getItemId());

        // The request is started first. The line below then sets the label to btn_product_putaway
        // straight away, and a successful result later replaces it with btn_product_undercarriage.
        new OrderAppealTask(((ZhiyueApplication) holder.activity.getApplicationContext()).getApiContext()).updateProducts(ids, false, new ProductPutawayCallback(this,v));

        ((TextView) v.findViewById(R.id.text_product_putaway)).setText(R.string.btn_product_putaway);
        NBSEventTraceEngine.onClickEventExit();
    }
}
