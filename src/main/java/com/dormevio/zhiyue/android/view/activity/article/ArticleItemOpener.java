/*
 * Routes an article's linked item by type: type 1 opens the product detail screen, and every other
 * type opens the item as an article through ArticleLauncher with the given flag and source.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;

import com.dormevio.zhiyue.android.utils.ArticleLauncher;
import com.dormevio.zhiyue.android.view.activity.order.OrderProductDetailInfoActivity;

/**
 * Opens what an article links to by id: type 0 another article, type 1 a product.
 */
class ArticleItemOpener {
    final Activity activity;

    ArticleItemOpener(Activity activity) {
        this.activity = activity;
    }

    void open(String itemId, boolean flag, int source, int type) {
        if (type == 1) {
            // The flag and source are not used for products.
            OrderProductDetailInfoActivity.start(activity, itemId, false, false);
        } else {
            new ArticleLauncher(activity).openArticle(itemId, flag, source);
        }
    }
}
