/*
 * Puts each downloaded article image into the web view. After a successful load, and only while
 * the web view exists, it turns automatic image loading back on. It then removes the URL from
 * pendingImageUrls and runs a script that points the image with the matching key at the local
 * file.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.model.transform.HtmlBuilder;
import com.dormevio.zhiyue.android.utils.ImageUrlUtils;

import java.io.File;

class ImageDownloadCallback implements ArticleImageLoader.LoadCallback {
    final ImageLoadRunnable task;
    ImageDownloadCallback(ImageLoadRunnable runnable) {
        task = runnable;
    }
    public void onLoaded(boolean loaded, String url, File file) {
        if (loaded && task.holder.webView != null) {
            task.holder.webView.getSettings().setLoadsImagesAutomatically(true);
            task.holder.articleView.pendingImageUrls.remove(url);
            String fileUrl = "file://" + file.getAbsolutePath();
            task.holder.webView.loadUrl(HtmlBuilder.buildchangeImageSrcScript(ImageUrlUtils.getImageKey(fileUrl), fileUrl));
        }
    }
}
