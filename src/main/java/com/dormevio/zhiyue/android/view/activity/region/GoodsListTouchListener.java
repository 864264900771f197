/*
 * Hides the activity's filter view on any touch of the goods list. Returning true marks the event
 * as consumed, so the list does not handle it.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.MotionEvent;
import android.view.View;

class GoodsListTouchListener implements View.OnTouchListener {
    final SecondGoodsListActivity goodsActivity;

    GoodsListTouchListener(SecondGoodsListActivity activity){
        this.goodsActivity=activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        goodsActivity.filterView.hide();
        return true;
    }
}
