/*
 * Links the category panel of SecondFilterView to SecondGoodsListActivity. It stores the chosen
 * type id in the activity's filter state, marks and relabels the category tab, then starts a fresh
 * goods query.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.model.meta.second_hands.ITABImp;

/**
 * Applies a category chosen in the filter: the goods reload from the start and the tab shows the
 * choice.
 */
class GoodsCategorySwitchListener extends ITABImp {
    final SecondGoodsListActivity goodsActivity;
    final View view;

    GoodsCategorySwitchListener(SecondGoodsListActivity activity, View view) {
        this.goodsActivity = activity;
        this.view = view;
    }

    @Override
    public void switchCategory(String typeId, String typeName) {
        super.switchCategory(typeId, typeName);
        goodsActivity.typeId = typeId;
        goodsActivity.refreshTab(view);
        ((TextView) view).setText(typeName);
        // This runs last, after typeId is stored. Passing true asks for the first page again
        // rather than the next one.
        goodsActivity.loadGoods(true);
    }
}
