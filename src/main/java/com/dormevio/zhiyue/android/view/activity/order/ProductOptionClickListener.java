/*
 * Plays one of two animations on a product row's option arrow when it is tapped, choosing by
 * whether the row's product is the one currently selected in ShopProductListActivity. The
 * selection itself is not changed here.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.view.animation.Animation;

import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProductOptionClickListener implements View.OnClickListener {

    final ShopProductListActivity.ShopProductViewHolder productHolder;

    final OrderProductMeta product;

    /**
     * Set from the constructor's unfoldAnimation; collapseAnimation below comes from
     * foldAnimation.
     */
    final Animation expandAnimation;

    final Animation collapseAnimation;

    ProductOptionClickListener(ShopProductListActivity.ShopProductViewHolder productHolder,
            OrderProductMeta product, Animation unfoldAnimation, Animation foldAnimation) {
        this.productHolder = productHolder;
        this.product = product;
        this.expandAnimation = unfoldAnimation;
        this.collapseAnimation = foldAnimation;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A selected row plays expandAnimation and any other row plays collapseAnimation; because
        // the test is by reference, an equal but separate product object counts as not selected.
        if (productHolder.activity.selectedProduct == product) {
            productHolder.optionArrow.startAnimation(expandAnimation);
        } else {
            productHolder.optionArrow.startAnimation(collapseAnimation);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
