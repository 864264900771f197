/*
 * Takes a changed filter condition, copies its new-item flag, extra option and price bounds onto
 * the goods activity, and reloads the goods. The tab view passed in shows whether any filter is
 * active. A default condition leaves it unselected in the iOS7_i__district colour, and anything
 * else selects it in iOS7_d__district.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.second_hands.ITABImp;

class GoodsFilterSwitchListener extends ITABImp {
    final View view;
    final SecondGoodsListActivity goodsActivity;

    GoodsFilterSwitchListener(SecondGoodsListActivity activity, View view) {
        this.goodsActivity=activity;
        this.view=view;
    }

    @Override
    public void switchFilter(FilterCondition filter) {
        super.switchFilter(filter);
        goodsActivity.isNew = filter.isNew;
        goodsActivity.extraOption = filter.extraOption;
        goodsActivity.minPrice = filter.minPrice;
        goodsActivity.maxPrice = filter.maxPrice;
        if (filter.isDefault()) {
            view.setSelected(false);
            ((TextView) view).setTextColor(goodsActivity
                    .getResources().getColor(R.color.iOS7_i__district));
        } else {
            view.setSelected(true);
            ((TextView) view).setTextColor(goodsActivity
                    .getResources().getColor(R.color.iOS7_d__district));
        }
        // The fields are copied before this call so the query reads the new filter values.
        goodsActivity.loadGoods(true);
    }
}
