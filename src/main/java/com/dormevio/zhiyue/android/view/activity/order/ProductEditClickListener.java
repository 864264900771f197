/*
 * Opens the product edit screen for the product selected in ShopProductListActivity. On click it
 * checks whether that selected product is editable: if not, it shows a message; otherwise it
 * passes the activity's ids and the product's fields to OrderProductDetailEditActivity.start. The
 * product given to the constructor supplies only one flag.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProductEditClickListener implements View.OnClickListener {

    final ShopProductListActivity.ShopProductViewHolder productHolder;

    /**
     * The product this row was bound with; only its editable flag is read, and every other value
     * comes from activity.selectedProduct.
     */
    final OrderProductMeta product;

    ProductEditClickListener(ShopProductListActivity.ShopProductViewHolder productHolder,
            OrderProductMeta product) {
        this.productHolder = productHolder;
        this.product = product;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The check uses the selected product, not the bound one, so a tap acts on whatever is
        // selected at that moment.
        if (!productHolder.activity.selectedProduct.isProductEditable()) {
            productHolder.activity.showMessage(R.string.product_can_not_eidt);
            // Each branch calls onClickEventExit itself, so any new branch must do the same to
            // keep enter and exit paired.
            NBSEventTraceEngine.onClickEventExit();
        } else {
            // Stock becomes a string by concatenation, so 15 gives "15". Type is split into two
            // booleans, true for 2 and true for 1, so any other type passes false for both. The
            // final three arguments are the bound product's editable flag, false and 2.
            OrderProductDetailEditActivity.start(productHolder.activity.getActivity(),
                    productHolder.activity.selectedProduct.getId(),
                    productHolder.activity.itemId,
                    productHolder.activity.categoryId,
                    productHolder.activity.brandId,
                    productHolder.activity.pinId,
                    productHolder.activity.typeId,
                    productHolder.activity.shopId,
                    productHolder.activity.memberId,
                    productHolder.activity.selectedProduct.getImages(),
                    productHolder.activity.selectedProduct.getName(),
                    productHolder.activity.selectedProduct.getDesc(),
                    productHolder.activity.selectedProduct.getPrice(),
                    productHolder.activity.selectedProduct.getRegularPrice(),
                    productHolder.activity.selectedProduct.getStock() + "",
                    productHolder.activity.selectedProduct.isProductPin(),
                    productHolder.activity.selectedProduct.getType() == 2,
                    productHolder.activity.selectedProduct.getType() == 1,
                    productHolder.activity.selectedProduct.getGroupPrice(),
                    productHolder.activity.selectedProduct.getGroupMinAmount(),
                    productHolder.activity.selectedProduct.getGroupMaxAmount(),
                    productHolder.activity.selectedProduct.getGroupLimit(),
                    productHolder.activity.selectedProduct.getGroupStartTime(),
                    productHolder.activity.selectedProduct.getGroupCloseTime(),
                    productHolder.activity.selectedProduct.getGroupNotice(),
                    productHolder.activity.selectedProduct.getDeliveryTime(),
                    productHolder.activity.selectedProduct.getDeliveryArea(),
                    productHolder.activity.selectedProduct.getGroupStatus(),
                    product.isProductEditable(),
                    false,
                    2);
            NBSEventTraceEngine.onClickEventExit();
        }
    }
}
