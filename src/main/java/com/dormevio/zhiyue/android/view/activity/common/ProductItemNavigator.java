/*
 * Opens the order product detail screen for an order item, passing only its item id and two false
 * flags to OrderProductDetailInfoActivity.start.
 */
package com.dormevio.zhiyue.android.view.activity.common;

import android.app.Activity;

import com.dormevio.zhiyue.android.model.meta.order.OrderItemMeta;
import com.dormevio.zhiyue.android.view.activity.order.OrderProductDetailInfoActivity;

/**
 * Opens a product's detail screen.
 */
public class ProductItemNavigator {

    public static void open(Activity activity, OrderItemMeta item) {
        OrderProductDetailInfoActivity.start(activity, item.getItemId(), false, false);
    }
}
