/*
 * Handles taps on the preset price options in the second-hand filter's price panel and keeps at
 * most one option selected. The price range lives in the panel's condition, and the highlighted
 * option is kept in selectedView; both are shared with the rest of SecondFilterView. Picking an
 * option sets the range from zero up to that option's value and clears the typed min and max
 * fields. Tapping the same option again sets both bounds back to -1 and drops the highlight.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FilterFirstItemClickListener implements AdapterView.OnItemClickListener {
    final SecondFilterView.PricePanel filterHolder;
    final SecondFilterView filterView;

    FilterFirstItemClickListener(SecondFilterView.PricePanel holder,SecondFilterView view ) {
        filterHolder = holder;
        filterView=view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Clicking the selected price option again clears the price filter
        if (filterHolder.selectedView == view) {
            filterHolder.condition.minPrice = -1;
            filterHolder.condition.maxPrice = -1;
            view.setSelected(false);
            ((TextView)view).setTextColor(filterHolder.filterView.getResources().getColor(R.color.iOS7_a));
            filterHolder.selectedView = null;
        } else {
            filterHolder.condition.minPrice = 0;
            // The option text must parse as an integer; an option "500" gives a range of 0 to 500.
            filterHolder.condition.maxPrice = Integer.valueOf((String) filterHolder.priceOptions.get(position));
            view.setSelected(true);
            ((TextView)view).setTextColor(filterHolder.filterView.getResources().getColor(R.color.iOS7_d));
            // Only the option highlighted before is reset, so one option at most shows as
            // selected.
            if (filterHolder.selectedView != null && filterHolder.selectedView != view) {
                filterHolder.selectedView.setSelected(false);
                ((TextView)filterHolder.selectedView).setTextColor(filterHolder.filterView.getResources().getColor(R.color.iOS7_a));
            }
            filterHolder.selectedView = view;
            // The typed fields are emptied so they cannot disagree with the range the preset
            // option just set.
            filterHolder.minPriceView.setText("");
            filterHolder.maxPriceView.setText("");
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
