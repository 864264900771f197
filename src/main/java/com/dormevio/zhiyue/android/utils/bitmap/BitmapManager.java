/*
 * Asks a Universal Image Loader for a bitmap at a given size with fixed display options.
 * RequestListener then puts the bitmap into the given ImageView and reports the result to the
 * request's callback. Failure and cancel report a null bitmap, so each callback hears success and
 * failure the same way.
 */
package com.dormevio.zhiyue.android.utils.bitmap;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Loads bitmaps at a requested size and reports each request's result to its callback.
 */
public class BitmapManager {
    private final com.nostra13.universalimageloader.core.ImageLoader loader;
    private final DisplayImageOptions options;

    public BitmapManager(com.nostra13.universalimageloader.core.ImageLoader loader, DisplayImageOptions options) {
        this.loader = loader;
        this.options = options;
    }

    public void load(BitmapRequest request, ImageView image) {
        // ImageSize sets the target size the loader decodes toward; the view is set by
        // RequestListener, not bound by the loader.
        loader.loadImage(request.url, new ImageSize(request.width, request.height), options,
                new RequestListener(request, image));
    }

    /**
     * Bundles the location, target size and an optional callback; all are fixed at construction.
     */
    public static class BitmapRequest {
        final String url;
        final int width;
        final int height;
        final BitmapLoadCallback callback;

        public BitmapRequest(String url, int width, int height, BitmapLoadCallback callback) {
            this.url = url;
            this.width = width;
            this.height = height;
            this.callback = callback;
        }

        /**
         * Has no abstract methods, so a subclass overrides onLoaded or onBitmapLoaded. By default
         * onLoaded just forwards to onBitmapLoaded, which does nothing.
         */
        public abstract static class BitmapLoadCallback {
            public void onLoaded(BitmapRequest request, Bitmap bitmap) {
                onBitmapLoaded(request, bitmap);
            }

            public void onBitmapLoaded(BitmapRequest request, Bitmap bitmap) {
            }
        }
    }

    static class RequestListener extends SimpleImageLoadingListener {
        final BitmapRequest request;
        final ImageView image;

        RequestListener(BitmapRequest request, ImageView image) {
            this.request = request;
            this.image = image;
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
            // A null bitmap leaves the view's current image as it is, but the callback still hears
            // null.
            if (bitmap != null) {
                image.setImageBitmap(bitmap);
            }
            done(bitmap);
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            // Failure reports null, so the callback can't tell it from a cancel.
            done(null);
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
            done(null);
        }

        private void done(Bitmap bitmap) {
            // A request may have no callback; then only the view is updated.
            if (request.callback != null) {
                request.callback.onLoaded(request, bitmap);
            }
        }
    }
}
