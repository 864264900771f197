/*
 * Handles a pull-to-refresh on the goods list by starting a fresh load. If a load is already
 * running, it calls finishLoading instead, so no second request starts.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class GoodsListRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final SecondGoodsListActivity goodsActivity;
    GoodsListRefreshListener(SecondGoodsListActivity secondGoodsListActivity) {
        this.goodsActivity=secondGoodsListActivity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (!goodsActivity.goodsList.isLoading()) {
            goodsActivity.loadGoods(true);
        } else {
            goodsActivity.finishLoading();
        }
    }

}
