/*
 * Applies a trade type choice from the type panel. The tapped row becomes the panel's only
 * selected row, and the filter view's trade type listener gets the index and its name. The panel
 * then hides and hands the new position to tradeTypeAdapter.update.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FilterTypeItemClickListener implements AdapterView.OnItemClickListener {
    final SecondFilterView.TradeTypePanel typeHolder;
    final SecondFilterView filterView;

    FilterTypeItemClickListener(SecondFilterView.TradeTypePanel typeHolder, SecondFilterView view) {
       this.typeHolder=typeHolder;
       filterView=view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        view.setSelected(true);

        // Clicking the selected row again keeps it selected.
        if (typeHolder.selectedView != null && typeHolder.selectedView != view) {
            typeHolder.selectedView.setSelected(false);
        }
        typeHolder.selectedView = view;

        // Without a listener the selection is still shown and stored; only the callback is
        // skipped.
        if (typeHolder.filterView.tradeTypeListener != null) {
            typeHolder.filterView.tradeTypeListener.switchTradeType(
                    position, typeHolder.tradeTypeNames.get(position));
        }
        typeHolder.hide();
        // Position is stored first because update is given the value read back from the panel.
        typeHolder.position = position;
        typeHolder.tradeTypeAdapter.update(typeHolder.position);
        NBSEventTraceEngine.onItemClickExit();
    }
}
