/*
 * Switches the product list to the create column and queries it again, flipping the direction on
 * each click. Every click recolors the three sort tags and shows only the create arrow. It then
 * sends queryProducts with a new ProductListCallback and records the chosen order and filter on
 * the activity. The activity fields sortDesc, sortOrder, filterType, filterChanged and sortChanged
 * carry the state from one click to the next.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.OrderAppealTask;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProductFilterClickListener implements View.OnClickListener {
    final ShopProductListActivity activity;
    /**
     * Arrows for the three sort columns; this listener shows only createArrow and hides the other
     * two.
     */
    final ImageView createArrow;
    final ImageView sellArrow;
    final ImageView stockArrow;

    ProductFilterClickListener(ShopProductListActivity activity, ImageView createArrow, ImageView sellArrow, ImageView stockArrow) {
        this.activity = activity;
        this.createArrow = createArrow;
        this.sellArrow = sellArrow;
        this.stockArrow = stockArrow;
    }

    @Override
    public void onClick(View v) {
        // After the enter call, the create tag gets the iOS7_c0 color and the sell and stock tags
        // get iOS7_a.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ((TextView) activity.findViewById(R.id.text_tag_create)).setTextColor(activity.getActivity().getResources().getColor(R.color.iOS7_c0));
        ((TextView) activity.findViewById(R.id.text_tag_sell)).setTextColor(activity.getActivity().getResources().getColor(R.color.iOS7_a));
        ((TextView) activity.findViewById(R.id.text_tag_stock)).setTextColor(activity.getActivity().getResources().getColor(R.color.iOS7_a));

        createArrow.setVisibility(View.VISIBLE);
        sellArrow.setVisibility(View.GONE);
        stockArrow.setVisibility(View.GONE);

        // sortDesc picks the order argument and is then flipped. If it is true, the query sends
        // "1" and sortDesc ends false; if it is false, the query sends "0" and sortDesc ends true.
        // Two clicks starting from true send "1" and then "0".
        if (activity.sortDesc) {
            new OrderAppealTask(((ZhiyueApplication) activity.getApplication()).getApiContext()).queryProducts(activity.itemId, true, true, true, "1", "1", "-1", "-1", activity.new ProductListCallback());
            activity.sortOrder = "1";

            // filterType still holds the previous column here, because it is set to "1" only at
            // the end. If create was already the active column, the arrow follows the pre-flip
            // sortDesc; otherwise it resets to the down icon.
            if (StringUtils.equals(activity.filterType, "1")) {
                activity.updateSortArrow(createArrow, activity.sortDesc);
            } else {
                createArrow.setImageResource(R.drawable.ico_down_product);
            }
            activity.sortDesc = false;
        } else {
            new OrderAppealTask(((ZhiyueApplication) activity.getApplication()).getApiContext()).queryProducts(activity.itemId, true, true, true, "1", "0", "-1", "-1", activity.new ProductListCallback());
            activity.sortOrder = "0";
            if (StringUtils.equals(activity.filterType, "1")) {
                activity.updateSortArrow(createArrow, activity.sortDesc);
            } else {
                createArrow.setImageResource(R.drawable.ico_down_product);
            }
            activity.sortDesc = true;
        }
        // Set only after the arrow checks, so those checks see the previous column. Both changed
        // flags are then cleared.
        activity.filterType = "1";
        activity.filterChanged = false;
        activity.sortChanged = false;
        NBSEventTraceEngine.onClickEventExit();
    }
}
