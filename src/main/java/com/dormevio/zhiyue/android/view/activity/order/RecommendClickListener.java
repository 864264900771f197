/*
 * Opens ProductRecommendActivity for the product currently held by the activity behind the view
 * holder, passing only the product id. No request is made here.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RecommendClickListener implements View.OnClickListener {

    final ShopProductListActivity.ShopProductViewHolder holder;


    RecommendClickListener(ShopProductListActivity.ShopProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // getActivity supplies the context for the start call.
        ProductRecommendActivity.start(holder.activity.getActivity(), holder.activity.product.getId());
        NBSEventTraceEngine.onClickEventExit();
    }
}
