/*
 * Starts the placed-order detail screen with an orderId extra and an optional type.
 * ExtraScreenActivity is told which extra to show.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.ExtraScreenActivity;

/**
 * The detail screen of a placed order. Only started here: it shows the order id it was given.
 */
public class OrderPlacedDetailActivity extends ExtraScreenActivity {
    /**
     * Names the extra that the base screen displays.
     */
    public OrderPlacedDetailActivity() {
        super("orderId");
    }

    /**
     * Writes no type extra, so readers fall back to their default.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, OrderPlacedDetailActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    /**
     * Started for a result, so the caller can react when the screen closes.
     */
    public static void start(Activity activity, String orderId, int type, int requestCode) {
        Intent intent = new Intent(activity, OrderPlacedDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Same extras as the result variant, but no result is returned.
     */
    public static void startWithType(Context context, String orderId, int type) {
        Intent intent = new Intent(context, OrderPlacedDetailActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
