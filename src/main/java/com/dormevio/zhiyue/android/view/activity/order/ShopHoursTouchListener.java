/*
 * Touch listener for OrderDetailEditActivity that hides the soft keyboard as soon as a finger goes
 * down on its view.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.MotionEvent;
import android.view.View;

import com.dormevio.zhiyue.android.utils.KeyboardUtils;

class ShopHoursTouchListener implements View.OnTouchListener {
    final OrderDetailEditActivity activity;

    ShopHoursTouchListener(OrderDetailEditActivity orderDetailEditActivity) {
        this.activity = orderDetailEditActivity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideSoftInput(v, activity.getApplicationContext(), true);
        }
        // Returning false leaves the touch unconsumed, so the view's own click and scroll handling
        // still runs.
        return false;
    }
}
