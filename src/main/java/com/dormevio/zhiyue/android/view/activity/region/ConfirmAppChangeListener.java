/*
 * Confirm-button handler for the dialog that RegionClickListener shows when the tapped region's
 * app id differs from the current app id. On click it passes the owner's region id and select
 * callback to setRegion on a PortalRegionTask built on the active instance's model, or on the
 * application model when no instance is active.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.dormevio.zhiyue.android.view.task.PortalRegionTask;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ConfirmAppChangeListener implements ConfirmDialog.ConfirmDialogListener {
    final RegionClickListener owner;
    final PortalRegionTask regionService;

    ConfirmAppChangeListener(RegionClickListener owner, PortalRegionTask regionService) {
        this.owner = owner;
        this.regionService = regionService;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        regionService.setRegion(owner.region.getId(), owner.callback);
        NBSEventTraceEngine.onClickEventExit();
    }
}
