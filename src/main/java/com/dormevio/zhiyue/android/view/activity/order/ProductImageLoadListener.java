/*
 * Bitmap load callback for a product row of ShopProductListActivity that hides the row's progress
 * bar once the request reports its bitmap loaded.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.graphics.Bitmap;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.bitmap.BitmapManager;

class ProductImageLoadListener extends BitmapManager.BitmapRequest.BitmapLoadCallback {

    final ShopProductListActivity.ShopProductViewHolder productHolder;

    ProductImageLoadListener(
            ShopProductListActivity.ShopProductViewHolder productHolder) {
        this.productHolder = productHolder;
    }

    @Override
    public void onBitmapLoaded(BitmapManager.BitmapRequest bitmapRequest, Bitmap bitmap) {
        // The request and bitmap arguments are ignored; the bar is looked up in the holder's row
        // view, so the holder must still refer to that row.
        productHolder.view.findViewById(R.id.progress_bar).setVisibility(View.GONE);
    }
}
