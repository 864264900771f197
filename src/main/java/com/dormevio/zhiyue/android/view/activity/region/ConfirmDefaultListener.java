/*
 * Confirm-button handler for the dialog that RegionClickListener shows in its fallback branch: the
 * app is not a portal app, or it is a type-4 portal with switching disabled. On click it sets the
 * owner's region by id through a PortalRegionTask built on the application's own model and reports
 * to the owner's callback.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.dormevio.zhiyue.android.view.task.PortalRegionTask;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ConfirmDefaultListener implements ConfirmDialog.ConfirmDialogListener {
    final RegionClickListener owner;
    final PortalRegionTask regionService;

    ConfirmDefaultListener(RegionClickListener owner, PortalRegionTask regionService) {
        this.owner = owner;
        this.regionService = regionService;
    }

    @Override
    public void onClick(final View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        regionService.setRegion(owner.region.getId(), owner.callback);
        NBSEventTraceEngine.onClickEventExit();
    }
}
