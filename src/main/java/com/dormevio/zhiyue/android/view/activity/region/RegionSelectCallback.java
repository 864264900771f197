/*
 * Completes a region choice once setRegion reports back. A null region only shows a failure toast.
 * Otherwise, outside a type-3 portal or when the region's app id matches the current app, it puts
 * the region as JSON into the result and starts a remote-first clip list load; for a type-3 portal
 * with another app id it saves that app id, switches apps and, for a portal app, ends the current
 * instance. Afterwards a FixNavActivity host closes its progress dialog and informs its guide
 * dialog; any other host is finished.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;

import com.dormevio.zhiyue.android.AppInstance;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.data.DataLoader;
import com.dormevio.zhiyue.android.api.json.exception.JsonException;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.json.JsonWriter;
import com.dormevio.zhiyue.android.view.activity.common.AppSwitcher;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.activity.vip.GuideDialog;
import com.dormevio.zhiyue.android.view.task.ClipListTask;
import com.dormevio.zhiyue.android.view.task.PortalRegionTask;
import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RegionSelectCallback implements PortalRegionTask.SelectCallback {
    final PortalRegionAdapter.ViewHolder holder;

    RegionSelectCallback(PortalRegionAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onRegionSelected(PortalRegion region) {
        if (region == null) {
            ToastUtils.show(
                    holder.adapter.activity,
                    R.string.set_region_failed);
        } else {
            // Only portal type 3 takes the app switch path; e.g. type 5 with a different app id
            // still stays in place.
            boolean typeThreeProcess = holder.adapter.app.getPortalSettings()
                    .getPortalType() == 3 ? true : false;
            if (!typeThreeProcess || StringUtils.equals(holder.adapter.app.getAppId(),
                    region.getAppId())) {
                Intent intent = new Intent();
                // If serialising fails, the extra is still set, to an empty string.
                String regionJson = "";
                try {
                    regionJson = JsonWriter.write(region);
                } catch (JsonException e) {
                    e.printStackTrace();
                }
                intent.putExtra("PORTAL_REGION", regionJson);
                holder.adapter.activity.setResult(Activity.RESULT_OK, intent);
                holder.adapter.app.setRegionChanged(true);
                try {
                    // A remote-first clip list load sized to the display; its result goes to
                    // ClipLoadCallback, which ignores it, and any exception thrown while starting
                    // it is swallowed.
                    ClipListTask task = new ClipListTask(
                            holder.adapter.app.getZhiyueModel(), DataLoader.Policy.REMOTE_FIRST, holder.adapter.app.getDisplayWidth(),
                            holder.adapter.app.getDisplayHeight(), true).setCallback(new ClipLoadCallback(this));
                    Void[] params = new Void[0];
                    // When the task is an AsyncTask it is started through the trace engine's
                    // execute wrapper; otherwise execute is called directly.
                    if (!(task instanceof AsyncTask)) {
                        task.execute(params);
                    } else {
                        NBSAsyncTaskInstrumentation.execute((AsyncTask) task, params);
                    }
                } catch (Exception se) {
                }
            } else {
                holder.adapter.app.getUserSettings().setPortalAppId(region.getAppId());
                AppInstance appInstance = holder.adapter.app.getAppInstance();
                boolean isTerminate = holder.adapter.app.isPortalApp();
                AppSwitcher.switchApp(
                        holder.adapter.activity, region.getAppId());
                // Result code 10 tells the caller an app switch happened, unlike the RESULT_OK set
                // on the other path.
                holder.adapter.activity.setResult(10);
                if (isTerminate) {
                    appInstance.onTerminate();
                    appInstance.finish();
                }
            }
            // A FixNavActivity host stays open: its progress dialog closes and an attached guide
            // dialog gets the new region id; any other host activity is finished.
            if (holder.adapter.activity instanceof FixNavActivity) {
                if (holder.adapter.progressDialog != null) {
                    holder.adapter.progressDialog.dismiss();
                }
                GuideDialog cityChangeDialog = ((FixNavActivity) holder.adapter.activity).getGuideDialog();
                if (cityChangeDialog != null && cityChangeDialog.isAdded()) {
                    cityChangeDialog.onRegionChanged(region.getId());
                }
            } else {
                holder.adapter.activity.finish();
            }
        }
    }
}
