/*
 * Reacts to a new trade type. It stores the type on the goods activity, refreshes the given tab
 * view and reloads the goods. It then shows the description on the trade type view and keeps the
 * numeric type as that view's tag.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.second_hands.ITABImp;

class GoodsTypeSwitchListener extends ITABImp {
    final SecondGoodsListActivity goodsActivity;
    final View view;

    GoodsTypeSwitchListener(SecondGoodsListActivity activity, View view){
        this.goodsActivity=activity;
        this.view=view;
    }

    @Override
    public void switchTradeType(int tradeType, String tradeTypeDesc) {
        super.switchTradeType(tradeType, tradeTypeDesc);
        // Stored before loadGoods so the query reads the new trade type.
        goodsActivity.tradeType = tradeType;
        goodsActivity.refreshTab(view);
        goodsActivity.loadGoods(true);

        goodsActivity.tradeTypeView.setTag(tradeType);
        goodsActivity.tradeTypeView.setText(tradeTypeDesc);
    }
}
