/*
 * Links the area panel of SecondFilterView to SecondGoodsListActivity. It stores the chosen area
 * id in the activity's filter state, marks and relabels the area tab, then starts a fresh goods
 * query.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.model.meta.second_hands.ITABImp;

/**
 * Applies an area chosen in the filter: the goods reload from the start and the tab shows the
 * choice.
 */
class GoodsAreaSwitchListener extends ITABImp {
    final SecondGoodsListActivity goodsActivity;
    final View view;

    GoodsAreaSwitchListener(SecondGoodsListActivity activity, View view) {
        this.goodsActivity = activity;
        this.view = view;
    }

    @Override
    public void switchArea(String areaId, String areaName) {
        super.switchArea(areaId, areaName);
        goodsActivity.areaId = areaId;
        goodsActivity.refreshTab(view);
        ((TextView) view).setText(areaName);
        // This runs last, after areaId is stored. Passing true asks for the first page again
        // rather than the next one, as GoodsLoadMoreCallback.onReload also does.
        goodsActivity.loadGoods(true);
    }
}
