/*
 * Runnable that hands a list of image URLs to the article's image loader. Its
 * ImageDownloadCallback puts each loaded file into the page.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import java.util.List;

class ImageLoadRunnable implements Runnable {
    final List list;
    final ArticleActivityView.ArticleViewHolder holder;
    ImageLoadRunnable(ArticleActivityView.ArticleViewHolder holder, List imageUrls) {
        this.holder = holder;
        list = imageUrls;
    }
    public void run() {
        holder.articleView.imageLoader.load(list, new ImageDownloadCallback(this));
    }
}
