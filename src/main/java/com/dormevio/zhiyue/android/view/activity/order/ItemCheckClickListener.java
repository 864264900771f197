/*
 * Toggles the checked state of one row in the view holder's checkedItems map. It then asks the
 * holder to redraw the selection from that map and the given list.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class ItemCheckClickListener implements View.OnClickListener {


    final ShopProductListActivity.ShopProductViewHolder holder;
    /**
     * Row index, used as the key into checkedItems.
     */
    final int position;
    final List list;

    ItemCheckClickListener(ShopProductListActivity.ShopProductViewHolder holder, int position, List list) {
        this.holder = holder;
        this.position = position;
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The position must already have an entry, because get returns null for a missing key and
        // unboxing that null throws. Both branches call refreshSelection, so the view always
        // follows the new value.
        if (!holder.checkedItems.get(position)) {
            holder.checkedItems.put(position, true);
            holder.refreshSelection(holder.checkedItems, list);
        } else {
            holder.checkedItems.put(position, false);
            holder.refreshSelection(holder.checkedItems, list);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
