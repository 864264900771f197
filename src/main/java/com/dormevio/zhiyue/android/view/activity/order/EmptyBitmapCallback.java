/*
 * Bitmap load callback bound to an order row holder; its onLoaded does nothing with the image, so
 * a load that reports through it has no visible effect from this class.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.utils.bitmap.BitmapManager;

class EmptyBitmapCallback extends BitmapManager.BitmapRequest.BitmapLoadCallback {
    final OrderPlacedListActivity.OrderPlacedListAdapter.OrderItemHolder holder;

    EmptyBitmapCallback(OrderPlacedListActivity.OrderPlacedListAdapter.OrderItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoaded(BitmapManager.BitmapRequest request, Bitmap bitmap) {
        // the loaded image is not used
    }
}
