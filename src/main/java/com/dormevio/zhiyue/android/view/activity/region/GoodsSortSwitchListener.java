/*
 * Links the sort panel of SecondFilterView to SecondGoodsListActivity. It stores the chosen sort
 * id in the activity's filter state, marks and relabels the sort tab, then starts a fresh goods
 * query.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.model.meta.second_hands.ITABImp;

/**
 * Applies the sort order chosen in the filter: the goods reload from the start and the tab shows the
 * choice.
 */
class GoodsSortSwitchListener extends ITABImp {
    final SecondGoodsListActivity goodsActivity;
    final View view;

    GoodsSortSwitchListener(SecondGoodsListActivity activity, View view) {
        this.goodsActivity = activity;
        this.view = view;
    }

    @Override
    public void switchSort(String sortId, String sortName) {
        super.switchSort(sortId, sortName);
        goodsActivity.sortId = sortId;
        goodsActivity.refreshTab(view);
        ((TextView) view).setText(sortName);
        // This runs last, after sortId is stored. Passing true asks for the first page again
        // rather than the next one.
        goodsActivity.loadGoods(true);
    }
}
