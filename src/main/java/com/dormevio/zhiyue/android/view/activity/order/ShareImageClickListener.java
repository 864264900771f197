/*
 * Starts sharing an order by picking the first image of the first product as the share picture and
 * asking the application's image loader for it at 100 by 100. ShareImageCallback takes over when
 * the load finishes and shows the share dialog, so this method only chooses the URL.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ShareImageClickListener implements View.OnClickListener {
    final OrderPlacedListActivity.OrderPlacedListAdapter.OrderItemHolder holder;
    final OrderOrderMeta meta;

    ShareImageClickListener(OrderPlacedListActivity.OrderPlacedListAdapter.OrderItemHolder holder, OrderOrderMeta meta) {
        this.holder = holder;
        this.meta = meta;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The URL stays empty when the order has no products or the first has no image. If no
        // bitmap loads, ShareImageCallback falls back to the app icon.
        String url = "";
        // Only index 0 of the products and of their images is used; for example, products [A, B]
        // where A has images [x, y] give url x.
        if (meta.getProducts() != null && meta.getProducts().size() > 0) {
            String[] images = meta.getProducts().get(0).getImages();
            if (images != null && images.length > 0) {
                url = images[0];
            }
        }

        ((ZhiyueApplication) holder.adapter.activity.getApplication()).getImageLoader().loadImage(url, 100, 100, new ImageView(holder.adapter.activity.getActivity()),
                new ShareImageCallback(this));
        NBSEventTraceEngine.onClickEventExit();
    }
}
