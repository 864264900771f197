/*
 * Background search that calls searchSecondHands with the activity's keyword ahead of the same
 * filters the list query uses: clip, type, area, trade type, sort, new-item flag, extra option,
 * price range and page size. A refresh asks for offset 0. Otherwise paging continues from the
 * activity's stored offset, which SecondHandsListLoadCallback updates from each page's next value.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.second_hands.SecondHandsListItems;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

class SecondHandsSearchQuery extends AsyncTaskHelper<SecondHandsListItems> {
    final SecondGoodsListActivity goodsActivity;
    final boolean refresh;
    SecondHandsSearchQuery(SecondGoodsListActivity secondGoodsListActivity, boolean refresh) {
        this.goodsActivity=secondGoodsListActivity;
        this.refresh = refresh;
    }

    @Override
    protected void query(AsyncTaskHelper<SecondHandsListItems>.QueryResult queryResult) throws Exception {
        SecondHandsListItems items  =
                ZhiyueApplication
                        .getInstance()
                        .getZhiyueModel()
                        .searchSecondHands(goodsActivity.keyword,
                                goodsActivity.clipId,
                                goodsActivity.typeId,
                                goodsActivity.areaId,
                                goodsActivity.tradeType,
                                goodsActivity.sortId,
                                goodsActivity.isNew,
                                goodsActivity.extraOption,
                                goodsActivity.minPrice,
                                goodsActivity.maxPrice, goodsActivity.size,
                                refresh ? 0 : goodsActivity.offset);

        // Only a non-null response is stored, with its next value as the count.
        if (items != null) {
            queryResult.result = items;
            queryResult.count = items.next;
        }
    }
}
