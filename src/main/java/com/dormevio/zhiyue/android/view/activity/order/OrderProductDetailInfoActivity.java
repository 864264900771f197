/*
 * Opens a product's detail screen without waiting for a result, passing the item id with editable
 * and preview flags.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.ExtraScreenActivity;

/**
 * The detail screen of a product. Only started here: it shows the item id it was given.
 */
public class OrderProductDetailInfoActivity extends ExtraScreenActivity {
    public OrderProductDetailInfoActivity() {
        // Hands the base class the extra key that start stores the item id under, so both must
        // keep the same spelling.
        super("itemId");
    }

    public static void start(Context context, String itemId, boolean editable, boolean preview) {
        Intent intent = new Intent(context, OrderProductDetailInfoActivity.class);
        intent.putExtra("itemId", itemId);
        intent.putExtra("editable", editable);
        intent.putExtra("preview", preview);
        context.startActivity(intent);
    }
}
