/*
 * Handles a tap on a region row bound by RegionListAdapter. The tapped row's arrow is toggled and
 * its title and distance texts are selected, while the row selected earlier on the shared
 * RegionPanel has all three cleared. The region's id and name go to the filter view's region
 * listener. The panel then hides and stores the row's cell position, which the adapter compares on
 * the next bind.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.view.commen.CommonListAdapter;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RegionItemClickListener implements View.OnClickListener {
    final RegionListAdapter adapter;
    final PortalRegion region;
    final CommonListAdapter.Cell cell;

    RegionItemClickListener(RegionListAdapter adapter, PortalRegion region, CommonListAdapter.Cell cell) {
        this.adapter=adapter;
        this.region=region;
        this.cell=cell;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);

        // The arrow flips instead of being forced on, so a second tap on the same row leaves its
        // arrow unselected while its texts stay selected.
        View arrowView = view.findViewById(R.id.view_arrow);
        view.findViewById(R.id.view_arrow).setSelected(
                !arrowView.isSelected());
        view.findViewById(R.id.tv_isrl_title).setSelected(
                true);
        view.findViewById(R.id.tv_isrl_sub).setSelected(
                true);
        // The same-view test keeps a re-tapped row from being cleared straight after being
        // selected.
        if (adapter.regionHolder.selectedView != null && adapter.regionHolder.selectedView != view) {
            adapter.regionHolder.selectedView.findViewById(
                    R.id.view_arrow).setSelected(false);
            adapter.regionHolder.selectedView.findViewById(
                    R.id.tv_isrl_title).setSelected(false);
            adapter.regionHolder.selectedView.findViewById(
                    R.id.tv_isrl_sub).setSelected(false);
        }
        adapter.regionHolder.selectedView = view;
        if (adapter.regionHolder.filterView.regionListener != null) {
            adapter.regionHolder.filterView.regionListener.switchArea(
                    region.getId(), region.getName());
        }
        adapter.regionHolder.hide();
        // This position is what RegionListAdapter.bindView checks to restore the highlight when
        // rows are rebound.
        adapter.regionHolder.position = cell.getPosition();
        NBSEventTraceEngine.onClickEventExit();
    }
}
