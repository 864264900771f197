/*
 * Handles a tap on a top-level category row. The row's tag holds its index into the adapter's
 * list. The row chosen before loses its item and title highlight, and the tapped row gains both
 * and becomes the panel's selectedCategoryView. The category's sub-list is fetched from the data
 * source by id and handed to the sub-category adapter with the parent, and the index is stored as
 * categoryPosition.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.List;

@NBSInstrumented
class SortCategoryClickListener implements View.OnClickListener {
    final SecondFilterView.CategoryPanel.CategoryAdapter categoryHolder;

    SortCategoryClickListener(SecondFilterView.CategoryPanel.CategoryAdapter categoryHolder) {
        this.categoryHolder=categoryHolder;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The tag must be the row's Integer index into the adapter's list.
        Integer tag = (Integer) view.getTag();
        // The earlier row is cleared without comparing it to the tapped one, which is safe here
        // because the tapped row is selected again right after.
        if (categoryHolder.panel.selectedCategoryView != null) {
            categoryHolder.panel.selectedCategoryView.findViewById(
                    R.id.rl_iscll_item).setSelected(false);
            categoryHolder.panel.selectedCategoryView.findViewById(
                    R.id.tv_iscll_title).setSelected(false);
        }
        categoryHolder.panel.selectedCategoryView = view;
        categoryHolder.panel.selectedCategoryView.findViewById(R.id.rl_iscll_item)
                .setSelected(true);
        categoryHolder.panel.selectedCategoryView.findViewById(R.id.tv_iscll_title)
                .setSelected(true);

        IdNameMeta item = categoryHolder.list.get(tag);
        List<IdNameMeta> items = categoryHolder.panel.dataSource.getSortSubList(
                item.getId());
        categoryHolder.panel.subCategoryAdapter.setItems(item, items);

        categoryHolder.panel.categoryPosition = tag;
        NBSEventTraceEngine.onClickEventExit();
    }
}
