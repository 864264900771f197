/*
 * Completes a product row's option toggle when its arrow animation ends. It flips the activity's
 * selected product between this row's product and null, sets the arrow image to match, and has the
 * adapter redraw the list.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.animation.Animation;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;

class ProductOptionAnimationListener implements Animation.AnimationListener {

    final ShopProductListActivity.ShopProductViewHolder productHolder;

    final OrderProductMeta product;

    ProductOptionAnimationListener(ShopProductListActivity.ShopProductViewHolder productHolder,
            OrderProductMeta product) {
        this.productHolder = productHolder;
        this.product = product;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The comparison is by reference: if this row was selected the selection is cleared,
        // otherwise this product replaces whatever was selected before.
        if (productHolder.activity.selectedProduct == product) {
            productHolder.activity.selectedProduct = null;
            productHolder.optionArrow.setImageResource(R.drawable.product_item_option_down);
        } else {
            productHolder.activity.selectedProduct = product;
            productHolder.optionArrow.setImageResource(R.drawable.product_item_option_up);
        }
        // Notifying the adapter rebinds the rows so they reflect the new selection.
        productHolder.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
