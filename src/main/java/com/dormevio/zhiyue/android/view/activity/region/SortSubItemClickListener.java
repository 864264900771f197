/*
 * Handles a tap on a sub-category row. The tag gives the row's index, the earlier selection on the
 * panel loses its marker and title highlight, and the tapped row gains both. The chosen id goes to
 * the filter view's category listener, then the panel hides and saves the index as
 * subCategoryPosition.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SortSubItemClickListener implements View.OnClickListener {
    final SecondFilterView.CategoryPanel.SubCategoryAdapter subItemHolder;

    SortSubItemClickListener(SecondFilterView.CategoryPanel.SubCategoryAdapter subItemHolder) {
        this.subItemHolder=subItemHolder;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The tag must be the row's Integer index into the adapter's list.
        Integer tag = (Integer) view.getTag();
        if (subItemHolder.panel.selectedView != null) {
            subItemHolder.panel.selectedView.findViewById(
                    R.id.view_issl).setSelected(false);
            subItemHolder.panel.selectedView.findViewById(
                    R.id.tv_issl_title).setSelected(false);

        }
        subItemHolder.panel.selectedView = view;
        view.findViewById(R.id.view_issl).setSelected(true);
        view.findViewById(R.id.tv_issl_title).setSelected(true);

        // The list is read by the same tag, so row 0 reports the first entry's id together with
        // the parent's name.
        IdNameMeta item = subItemHolder.list.get(tag);
        // The first entry stands for the whole parent category
        subItemHolder.panel.filterView.categoryListener.switchCategory(
                item.getId(),
                tag == 0 ? subItemHolder.parentCategory.getName() : item.getName());

        // categoryListener is called without a null check, so it must be set before any sub-row is
        // tapped.
        subItemHolder.panel.hide();

        subItemHolder.panel.subCategoryPosition = tag;
        NBSEventTraceEngine.onClickEventExit();
    }
}
