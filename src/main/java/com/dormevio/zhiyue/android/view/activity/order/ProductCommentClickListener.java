/*
 * Opens ProductCommentShopActivity for the order in the tapped row, passing its id and product
 * list. The order is looked up from the view through the adapter at tap time and the soft keyboard
 * is hidden first; a null lookup makes the tap do nothing.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.utils.KeyboardUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProductCommentClickListener implements View.OnClickListener { // 商品评价
    final OrderPlacedListActivity.OrderPlacedListAdapter adapterRef;

    ProductCommentClickListener(OrderPlacedListActivity.OrderPlacedListAdapter adapterRef) {
        this.adapterRef = adapterRef;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        final OrderOrderMeta orderMeta = adapterRef.getOrderMeta(v);
        if (orderMeta != null) {
            String orderId = orderMeta.getOrderId();
            KeyboardUtils.hideKeyboard(v);
            // The product list goes over exactly as getProducts returns it; the last argument, 6,
            // is passed as given.
            ProductCommentShopActivity.start(adapterRef.activity.getActivity(), orderId, orderMeta.getProducts(), 6);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
