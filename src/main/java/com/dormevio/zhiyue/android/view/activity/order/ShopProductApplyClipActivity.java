/*
 * Starts the clip-application screen without a result, passing the product and shop ids, an int
 * type and a group flag.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Intent;

/**
 * The screen where a shop applies its product to a clip; started with the product, its shop, the
 * apply type and whether the product is a group buy.
 */
public class ShopProductApplyClipActivity extends Activity {

    public static void start(Activity activity, String productId, String shopId, int type, boolean group) {
        Intent intent = new Intent(activity, ShopProductApplyClipActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("shopId", shopId);
        // type is an int extra, so it must be read back as an int.
        intent.putExtra("type", type);
        intent.putExtra("group", group);
        activity.startActivity(intent);
    }
}
