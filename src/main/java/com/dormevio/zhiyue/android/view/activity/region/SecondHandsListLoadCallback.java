/*
 * Applies a finished goods-list query to the activity's list. After finishLoading, any result that
 * is not SecondHandsListItems is dropped. New articles replace the list on refresh or are appended
 * otherwise, and the next offset and params are saved. hasMore stays on until the offset is -1. An
 * empty response shows the empty view when the list is empty or on refresh, and otherwise only
 * marks that no more data exists.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.model.meta.second_hands.SecondHandsListItems;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

import java.util.List;

class SecondHandsListLoadCallback implements AsyncTaskHelper.ActionCallback {
    final SecondGoodsListActivity goodsActivity;
    final boolean refresh;

    SecondHandsListLoadCallback(SecondGoodsListActivity secondGoodsListActivity, boolean refresh) {
        this.goodsActivity = secondGoodsListActivity;
        this.refresh = refresh;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void handle(Exception ex, Object result, int taskId) {
        // Called first so the loading state ends even when the result is dropped.
        goodsActivity.finishLoading();
        // instanceof is false for null too, so this one check also covers a query that produced
        // nothing; the exception is not examined.
        if (result == null || !(result instanceof SecondHandsListItems)) {
            return;
        }
        SecondHandsListItems items = (SecondHandsListItems) result;
        if (goodsActivity.goodsList.getData().size() == 0) {
            // 数据为空
            if (items != null && items.getArticles() != null
                    && items.getArticles().size() != 0) {
                // The saved offset is what SecondHandsListQuery and SecondHandsSearchQuery send on
                // the next load-more.
                goodsActivity.offset = items.getNext();
                List<ArticleBvo> articles = items.getArticles();
                if (refresh) {
                    goodsActivity.goodsList.setData(articles);
                } else {
                    goodsActivity.goodsList.getData().addAll(articles);
                }
                goodsActivity.goodsList.setParams(items.getParams());
                goodsActivity.goodsList.notifyDataSetChanged();

                if (goodsActivity.goodsList.getData().size() == 0
                        && articles.size() == 0) {
                    goodsActivity.goodsList.showEmpty("");
                } else {
                    // A next of 40 keeps load-more on, while -1 turns it off.
                    goodsActivity.goodsList
                            .setHasMore(goodsActivity.offset != -1);
                }

            } else {
                goodsActivity.goodsList.showEmpty("");
            }
        } else {
            // 有数据
            if (items == null || items.getArticles() == null
                    || items.getArticles().size() == 0) { // 已经加载全部数据

                // On refresh, an empty answer removes the old rows before the empty view is shown;
                // on a load-more it only marks the end of the data.
                if (refresh) {
                    goodsActivity.goodsList.getData().clear();
                    goodsActivity.goodsList.notifyDataSetChanged();
                    goodsActivity.goodsList.showEmpty("");
                } else {
                    goodsActivity.goodsList.setNoMoreData();
                }
                return;
            }
            // Reached only with a non-empty page, so the offset always advances together with the
            // rows it belongs to.
            goodsActivity.offset = items.getNext();
            List<ArticleBvo> articles = items.getArticles();
            if (refresh) {
                goodsActivity.goodsList.getData().clear();
                goodsActivity.goodsList.setData(articles);
            } else {
                goodsActivity.goodsList.getData().addAll(articles);
            }
            goodsActivity.goodsList.setParams(items.getParams());
            goodsActivity.goodsList.notifyDataSetChanged();

            if (goodsActivity.goodsList.getData().size() == 0
                    && articles.size() == 0) {
                goodsActivity.goodsList.showEmpty("");
            } else {
                goodsActivity.goodsList
                        .setHasMore(goodsActivity.offset != -1);
            }
        }
    }
}
