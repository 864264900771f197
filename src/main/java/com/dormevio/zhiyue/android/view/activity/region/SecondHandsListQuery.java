/*
 * Background query that fetches one page of second-hand goods through the app model. It reads
 * every filter from the goods activity: clip, type, area, trade type, sort, new-item flag, extra
 * option, price range and page size. A refresh asks for offset 0; otherwise the activity's stored
 * offset continues from the last page. A non-null response becomes the task result, and its next
 * value is copied into the count.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.second_hands.SecondHandsListItems;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

class SecondHandsListQuery extends AsyncTaskHelper<SecondHandsListItems> {
    final SecondGoodsListActivity goodsActivity;
    final boolean refresh;

    SecondHandsListQuery(SecondGoodsListActivity secondGoodsListActivity, boolean refresh) {
        this.goodsActivity=secondGoodsListActivity;
        this.refresh=refresh;
    }

    @Override
    protected void query(AsyncTaskHelper<SecondHandsListItems>.QueryResult queryResult) throws Exception {
        SecondHandsListItems items =
                ZhiyueApplication
                        .getInstance()
                        .getZhiyueModel()
                        .getSecondHands(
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

        // A null response leaves the query result untouched.
        if (items != null) {
            queryResult.result = items;
            queryResult.count = items.next;
        }
    }
}
