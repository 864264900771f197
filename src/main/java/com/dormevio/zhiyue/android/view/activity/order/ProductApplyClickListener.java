/*
 * Opens ShopProductApplyClipActivity for the product currently selected in
 * ShopProductListActivity, reached through the view holder. It passes that product's id, the shop
 * id, the value 3 and whether the product's type equals 2.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProductApplyClickListener implements View.OnClickListener {

    final ShopProductListActivity.ShopProductViewHolder productHolder;

    ProductApplyClickListener(ShopProductListActivity.ShopProductViewHolder productHolder) {
        this.productHolder = productHolder;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // selectedProduct is read at click time, not when the listener is made, so it must be
        // non-null when the button is tapped.
        ShopProductApplyClipActivity.start(productHolder.activity.getActivity(), productHolder.activity.selectedProduct.getId(), productHolder.activity.shopId, 3,
                productHolder.activity.selectedProduct.getType() == 2);
        NBSEventTraceEngine.onClickEventExit();
    }
}
