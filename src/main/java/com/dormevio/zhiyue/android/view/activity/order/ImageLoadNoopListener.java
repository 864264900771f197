/*
 * Bitmap load callback for OrderCustomerAppealActivity whose onBitmapLoaded does nothing, so a
 * request gets a callback that ignores the loaded bitmap.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.utils.bitmap.BitmapManager;

class ImageLoadNoopListener extends BitmapManager.BitmapRequest.BitmapLoadCallback {
    final OrderCustomerAppealActivity activity;

    ImageLoadNoopListener(OrderCustomerAppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(BitmapManager.BitmapRequest bitmapRequest, Bitmap bitmap) {

    }
}
