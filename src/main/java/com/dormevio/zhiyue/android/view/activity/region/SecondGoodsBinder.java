/*
 * Fills a goods row for the CommonListAdapter of SecondGoodsListActivity, putting an ArticleBvo's
 * title and summary into the row's two text views.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.view.commen.ItemBinder;

/**
 * One goods row: its title and summary.
 */
class SecondGoodsBinder extends ItemBinder<ArticleBvo> {

    /**
     * Both views are looked up on every bind; no view holder is kept.
     */
    @Override
    public void bindView(View convertView, ArticleBvo item) {
        ((TextView) convertView.findViewById(R.id.tv_second_goods_title)).setText(item.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_second_goods_summary)).setText(item.getSummary());
    }
}
