/*
 * Connects the goods list's LoadMoreController to SecondGoodsListActivity.loadGoods. A reload maps
 * to refresh=true and a load-more maps to refresh=false.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.view.commen.LoadMoreController;

import java.util.List;

/**
 * The goods list asks for its first page again, or for the page after the goods it holds.
 */
class GoodsLoadMoreCallback implements LoadMoreController.Callback {
    final SecondGoodsListActivity goodsActivity;

    GoodsLoadMoreCallback(SecondGoodsListActivity activity) {
        this.goodsActivity = activity;
    }

    @Override
    public void onReload(boolean isReLoad) {
        // The isReLoad flag is ignored, so every reload restarts from the first page.
        goodsActivity.loadGoods(true);
    }

    @Override
    public void onLoadMore(List<Object> items) {
        // The items already held are not passed on; loadGoods only receives refresh=false.
        goodsActivity.loadGoods(false);
    }
}
