/*
 * Starts the shop comment screen for a result, passing the order id and the order's products.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Intent;

import com.dormevio.zhiyue.android.model.meta.order.OrderProductCountMeta;

import java.util.ArrayList;
import java.util.List;

/**
 * The shop comment screen for an order's products; started with the order id and its products.
 */
public class ProductCommentShopActivity extends Activity {

    public static void start(Activity activity, String orderId, List<OrderProductCountMeta> products, int requestCode) {
        Intent intent = new Intent(activity, ProductCommentShopActivity.class);
        intent.putExtra("orderId", orderId);
        // A null list becomes an empty one, and any list is copied into an ArrayList so the
        // Serializable overload of putExtra applies; later changes to the caller's list don't
        // reach the intent.
        intent.putExtra("products", products == null ? new ArrayList<OrderProductCountMeta>() : new ArrayList<>(products));
        activity.startActivityForResult(intent, requestCode);
    }
}
