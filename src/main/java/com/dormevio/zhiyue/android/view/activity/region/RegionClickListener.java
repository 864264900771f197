/*
 * Handles a tap on a non-selected region row by choosing which confirm dialog to show. Regions
 * with a blank app id are ignored. Otherwise the cases are checked in order: portal type 5; a
 * portal app that is not type 4 or has switching enabled, split by whether the region's app id
 * equals the current one; and a fallback. Each case builds a PortalRegionTask and a matching
 * confirm listener, and confirming calls setRegion with this region and the shared select
 * callback.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.dormevio.zhiyue.android.AppInstance;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.PortalRegionTask;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RegionClickListener implements View.OnClickListener {
    /**
     * Gives every branch access to the adapter's app, activity and inflater.
     */
    final PortalRegionAdapter.ViewHolder holder;
    final PortalRegion region;
    /**
     * Passed through to the confirm listener, which hands it to setRegion.
     */
    final PortalRegionTask.SelectCallback callback;

    RegionClickListener(PortalRegionAdapter.ViewHolder holder, PortalRegion region, PortalRegionTask.SelectCallback callback) {
        this.holder = holder;
        this.region = region;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // A blank app id makes the click do nothing, but the exit call is still made before the
        // early return so each enter has its exit.
        if (StringUtils.isBlank(region.getAppId())) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        } else if (holder.adapter.app.getPortalSettings().getPortalType() == 5) {
            final PortalRegionTask regionService = new PortalRegionTask(
                    holder.adapter.app.getZhiyueModel(), holder.adapter.app);
            ConfirmDialog
                    .showConfirm(
                            holder.adapter.activity, holder.adapter.inflater,
                            holder.adapter.activity
                                    .getString(R.string.region_confirm_title),
                            String.format(holder.adapter.activity
                                    .getString(R.string.region_confirm), region
                                    .getName()),
                            holder.adapter.activity
                                    .getString(R.string.region_confirm_btn),
                            true, new ConfirmTypeFiveListener(this, regionService));
        } else if (holder.adapter.app.isPortalApp() && (holder.adapter.app.getPortalSettings()
                .getPortalType() != 4 || !holder.adapter.app
                .getAppSettings().isSwitchDisabled())) {
            // Reached by portal apps unless the type is 4 with switching disabled; e.g. a type-4
            // portal with switching disabled falls through to the default dialog.
            if (StringUtils.equals(holder.adapter.app.getAppId(),
                    region.getAppId())) {
                // Uses the active instance's model when there is one, otherwise the application's
                // model.
                final AppInstance activeInstance = holder.adapter.app.getAppInstance()
                        .getActiveInstance();
                final ZhiyueModel mainModel = activeInstance == null ? holder.adapter.app
                        .getZhiyueModel() : activeInstance.getZhiyueModel();
                final PortalRegionTask regionService = new PortalRegionTask(
                        mainModel, holder.adapter.app);
                ConfirmDialog
                        .showConfirm(
                                holder.adapter.activity, holder.adapter.inflater,
                                holder.adapter.activity
                                        .getString(R.string.region_confirm_title),
                                String.format(
                                        holder.adapter.activity.getString(R.string.region_confirm),
                                        region.getName()),
                                holder.adapter.activity.getString(R.string.region_confirm_btn), true,
                                new ConfirmSameAppListener(this, regionService));
            } else {
                // Different app: the dialog shows the app-change message, which is not formatted
                // with the region name.
                final AppInstance activeInstance = holder.adapter.app.getAppInstance().getActiveInstance();
                final ZhiyueModel mainModel = activeInstance == null ? holder.adapter.app
                        .getZhiyueModel() : activeInstance.getZhiyueModel();
                final PortalRegionTask regionService = new PortalRegionTask(
                        mainModel, holder.adapter.app);
                ConfirmDialog
                        .showConfirm(
                                holder.adapter.activity, holder.adapter.inflater,
                                holder.adapter.activity
                                        .getString(R.string.region_confirm_title),
                                holder.adapter.activity
                                        .getString(R.string.region_app_change_confirm),
                                holder.adapter.activity.getString(R.string.region_confirm_btn), true,
                                new ConfirmAppChangeListener(this, regionService));
            }
        } else {
            // Fallback for non-portal apps and for type-4 portals with switching disabled; the
            // task uses the application's own model.
            final PortalRegionTask regionService = new PortalRegionTask(
                    holder.adapter.app.getZhiyueModel(), holder.adapter.app);
            ConfirmDialog
                    .showConfirm(
                            holder.adapter.activity, holder.adapter.inflater,
                            holder.adapter.activity
                                    .getString(R.string.region_confirm_title),
                            String.format(holder.adapter.activity
                                    .getString(R.string.region_confirm), region.getName()),
                            holder.adapter.activity
                                    .getString(R.string.region_confirm_btn), true,
                            new ConfirmDefaultListener(this, regionService));
        }
        // Reached by all four dialog branches; here the dialog is only shown, and setRegion runs
        // later when it is confirmed.
        NBSEventTraceEngine.onClickEventExit();
    }
}
