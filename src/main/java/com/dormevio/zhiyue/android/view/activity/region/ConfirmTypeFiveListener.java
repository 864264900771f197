/*
 * Confirm-button handler for portals of type 5, a case RegionClickListener checks before any app
 * id comparison. On click it sends the owner's region id and select callback to setRegion on a
 * PortalRegionTask built on the application's model, so type-5 choices never go through the
 * same-app or app-change dialogs.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.dormevio.zhiyue.android.view.task.PortalRegionTask;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ConfirmTypeFiveListener implements ConfirmDialog.ConfirmDialogListener {
    final RegionClickListener owner;
    final PortalRegionTask regionService;

    ConfirmTypeFiveListener(RegionClickListener owner, PortalRegionTask regionService) {
        this.owner = owner;
        this.regionService = regionService;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        regionService.setRegion(
                owner.region.getId(),
                owner.callback);
        NBSEventTraceEngine.onClickEventExit();
    }
}
