/*
 * Click handler for the product list's add button: it builds and shows the new-product dialog for
 * the list's item.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the dialog that starts a new product of the shop's item.
 */
@NBSInstrumented
class ProductAddClickListener implements View.OnClickListener {
    final ShopProductListActivity activity;

    ProductAddClickListener(ShopProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The trace enter and exit calls bracket the handler and stay paired.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // itemId is read from the list at click time, so the dialog gets whatever item the list
        // holds when tapped.
        new ProductDetailEditDialog(activity.getActivity(), activity.itemId).show();
        NBSEventTraceEngine.onClickEventExit();
    }
}
