/*
 * Starts the list of a group order's orders for a result.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Intent;

/**
 * The orders of one group order; started with the group's order id, status, tag and flags.
 */
public class OrderGroupProductOrderListActivity extends Activity {

    /**
     * The two int flags go in as plain extras, so the caller's requestCode comes back with its
     * result.
     */
    public static void start(Activity activity, String orderId, String status, String tagName, int isGroupStatus, int isAction, int requestCode) {
        Intent intent = new Intent(activity, OrderGroupProductOrderListActivity.class);
        intent.putExtra("orderId", orderId);
        intent.putExtra("status", status);
        intent.putExtra("tagName", tagName);
        intent.putExtra("isGroupStatus", isGroupStatus);
        intent.putExtra("isAction", isAction);
        activity.startActivityForResult(intent, requestCode);
    }
}
