/*
 * Turns the price panel's inputs into the panel's shared FilterCondition, hands it to the filter
 * listener, then closes the filter. When either field has text, both bounds are rewritten and the
 * grid's selection is cleared. When both fields are blank, whatever bounds the grid preset left
 * stay in place. The new-item and extra checkboxes are always read.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The price panel's confirm button: typed bounds take the place of a preset (a blank bound is
 * open), the two options are read, and the filter goes to the filter listener.
 */
@NBSInstrumented
class PriceConfirmClickListener implements View.OnClickListener {
    final SecondFilterView.PricePanel panel;

    PriceConfirmClickListener(SecondFilterView.PricePanel panel) {
        this.panel = panel;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        String min = panel.minPriceView.getText().toString().trim();
        String max = panel.maxPriceView.getText().toString().trim();
        if (!min.isEmpty() || !max.isEmpty()) {
            // Example: min "50" with a blank max gives minPrice 50 and maxPrice -1, meaning no
            // upper bound. Text that is not an integer makes parseInt throw NumberFormatException.
            panel.condition.minPrice = min.isEmpty() ? -1 : Integer.parseInt(min);
            panel.condition.maxPrice = max.isEmpty() ? -1 : Integer.parseInt(max);
            if (panel.selectedView != null) {
                panel.selectedView.setSelected(false);
                panel.selectedView = null;
            }
        }
        panel.condition.isNew = panel.newView.isChecked();
        panel.condition.extraOption = panel.extraOptionView.isChecked();
        // The listener is optional; without one, the condition is only stored and the filter still
        // closes.
        if (panel.filterView.filterListener != null) {
            panel.filterView.filterListener.switchFilter(panel.condition);
        }
        panel.hide();
        NBSEventTraceEngine.onClickEventExit();
    }
}
