/*
 * Wraps the global singleton of Universal Image Loader. Constructing this class initializes that
 * singleton again with the default configuration; ZhiyueApplication builds it once and hands it
 * out through getInstance. Every display method forwards to the library, and the forms without
 * options use the shared imageOptions. loadImage goes through a BitmapManager that shares the same
 * loader and options.
 */
package com.dormevio.zhiyue.android.image;

import android.content.Context;
import android.widget.ImageView;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.bitmap.BitmapManager;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

/**
 * The app's image loader: shows images by uri (http://, file://, drawable://id) in image views
 * through Universal Image Loader, cached in memory and on disk.
 */
public class ImageLoader {
    /**
     * Shared by every instance: memory and disk caching are on, and every other setting keeps the
     * library's default.
     */
    private static final DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .cacheInMemory(true).cacheOnDisk(true).build();
    /**
     * Copies imageOptions and adds a circle displayer, so avatars are drawn round with the same
     * caching.
     */
    private static final DisplayImageOptions avatarOptions = new DisplayImageOptions.Builder()
            .cloneFrom(imageOptions).displayer(new CircleBitmapDisplayer()).build();

    private final com.nostra13.universalimageloader.core.ImageLoader loader;
    private final BitmapManager bitmapManager;

    public ImageLoader(Context context) {
        loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // The library keeps one global configuration; destroying it first lets the init below
        // replace that configuration instead of keeping the previous one.
        if (loader.isInited()) {
            loader.destroy();
        }
        // Passing the application context keeps the library from holding on to an activity.
        loader.init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
        bitmapManager = new BitmapManager(loader, imageOptions);
    }

    public static ImageLoader getInstance() {
        return ZhiyueApplication.getInstance().getImageLoader();
    }

    public static DisplayImageOptions getImageOptions() {
        return imageOptions;
    }

    public static DisplayImageOptions getAvatarOptions() {
        return avatarOptions;
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        loader.displayImage(uri, imageView, options);
    }

    /**
     * Uses only the options passed in; pass getAvatarOptions() to get a round avatar.
     */
    public void showAvatar(String uri, ImageView imageView, DisplayImageOptions options) {
        loader.displayImage(uri, imageView, options);
    }

    public void displayLocal(String uri, ImageView imageView, DisplayImageOptions options) {
        loader.displayImage(uri, imageView, options);
    }

    public void display(String uri, ImageView imageView) {
        loader.displayImage(uri, imageView, imageOptions);
    }

    public void display(ImageView imageView, String uri, int width, int height) {
        // The target size guides how large the decoded bitmap is, and no listeners are attached.
        loader.displayImage(uri, new ImageViewAware(imageView), imageOptions, new ImageSize(width, height), null, null);
    }

    public void loadImage(String url, int width, int height, ImageView image,
                          BitmapManager.BitmapRequest.BitmapLoadCallback callback) {
        bitmapManager.load(new BitmapManager.BitmapRequest(url, width, height, callback), image);
    }
}
