/*
 * Adapts an article, or a plain list of urls, to ImageViewerActivity.start.
 */
package com.dormevio.zhiyue.android.view.activity.launcher;

import android.content.Context;

import com.dormevio.zhiyue.android.model.meta.article.ArticleMeta;
import com.dormevio.zhiyue.android.view.activity.image.ImageViewerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens images in the viewer at one of them.
 */
public class ImageViewerLauncher {

    public static void open(Context context, ArticleMeta article, int position, boolean share) {
        // Copies the article's image urls into a new ArrayList, the type the viewer's Intent extra
        // requires.
        ImageViewerActivity.start(context, new ArrayList<String>(article.getContent().getImageUrls()), position, share);
    }

    public static void open(Context context, List<String> images, int position) {
        // Sharing is always off for a plain url list.
        ImageViewerActivity.start(context, new ArrayList<String>(images), position, false);
    }
}
