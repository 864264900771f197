/*
 * Applies a choice from the sort panel's list. The tapped row and its title are highlighted and
 * the row chosen before is unhighlighted. The chosen item's id and name go to the filter view's
 * sort listener. The panel then hides and stores the tapped index as its position, and both the
 * selected row and the position stay on the shared SortPanel.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;
import android.widget.AdapterView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class FilterSortItemClickListener implements AdapterView.OnItemClickListener {
    final SecondFilterView.SortPanel sortHolder;
    final SecondFilterView filterView;

    FilterSortItemClickListener(SecondFilterView.SortPanel sortHolder, SecondFilterView view) {
        this.sortHolder=sortHolder;
        filterView=view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        view.setSelected(true);
        view.findViewById(R.id.tv_issl_title).setSelected(true);

        // The comparison keeps a re-tapped row selected instead of turning it off right after
        // selecting it.
        if (sortHolder.selectedView != null && sortHolder.selectedView != view) {
            sortHolder.selectedView.setSelected(false);
        }

        sortHolder.selectedView = view;

        IdNameMeta item = sortHolder.sortItems.get(position);

        // A null entry or a missing listener only skips the callback; the panel still hides and
        // records the position.
        if (item != null && sortHolder.filterView.sortListener != null) {
            sortHolder.filterView.sortListener
                    .switchSort(item.getId(), item.getName());

        }

        sortHolder.hide();

        sortHolder.position = position;
        NBSEventTraceEngine.onItemClickExit();
    }
}
