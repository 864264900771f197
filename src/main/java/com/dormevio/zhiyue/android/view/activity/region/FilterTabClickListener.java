/*
 * Toggles one filter panel from its tab. A tap on the tab whose panel is already showing closes
 * the whole filter. Any other tap switches the filter to this tab's panel.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A filter tab: opens its panel, or closes the filter when that panel is open.
 */
@NBSInstrumented
class FilterTabClickListener implements View.OnClickListener {
    final SecondFilterView filterView;
    final SecondFilterView.Panel panel;

    FilterTabClickListener(SecondFilterView filterView, SecondFilterView.Panel panel) {
        this.filterView = filterView;
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // This compares by identity with the panel that SecondFilterView last showed. shownPanel
        // is null while the filter is hidden, so a tap then always opens the panel.
        if (filterView.shownPanel == panel) {
            filterView.hide();
        } else {
            panel.show();
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
