/*
 * Opens the recommendation screen for one product, passing only its id and expecting no result.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Intent;

/**
 * The screen that recommends a product; started with the product's id.
 */
public class ProductRecommendActivity extends Activity {

    public static void start(Activity activity, String productId) {
        Intent intent = new Intent(activity, ProductRecommendActivity.class);
        intent.putExtra("productId", productId);
        activity.startActivity(intent);
    }
}
