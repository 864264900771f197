/*
 * Bitmap load callback bound to a group order row holder; its onLoaded ignores the image, so a
 * load that reports through it causes no visible change from this class.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.graphics.Bitmap;

import com.dormevio.zhiyue.android.utils.bitmap.BitmapManager;

class GroupEmptyBitmapCallback extends BitmapManager.BitmapRequest.BitmapLoadCallback {
    final OrderPlacedListActivity.OrderPlacedListAdapter.OrderGroupItemHolder holder;

    GroupEmptyBitmapCallback(OrderPlacedListActivity.OrderPlacedListAdapter.OrderGroupItemHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onLoaded(BitmapManager.BitmapRequest request, Bitmap bitmap) {
        // the loaded image is not used
    }
}
