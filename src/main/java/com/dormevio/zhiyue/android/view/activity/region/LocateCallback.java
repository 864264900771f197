/*
 * Reacts to the three stages reported by RegionLocator on the region list screen. On start it
 * shows the loading dialog, hides the failure layout and schedules a LocateDismissTask for 5
 * seconds later, which closes the dialog and loads regions with whatever lbs the activity already
 * holds. On failure it shows a tip dialog that a DismissDialogTask closes after 2 seconds before
 * calling finishLocate. On success it stores the position in activity.lbs, requests regions with
 * it and closes the loading dialog.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;

class LocateCallback implements RegionLocator.LocateListener {
    final PortalRegionListActivity activity;
    final Handler handler;
    final Dialog loadingDialog;

    LocateCallback(PortalRegionListActivity activity, Handler handler, Dialog loadingDialog) {
        this.activity = activity;
        this.handler = handler;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onLocateStart() {
        loadingDialog.show();
        activity.findViewById(R.id.lay_region_failed).setVisibility(View.GONE);
        handler.postDelayed(new LocateDismissTask(this), 5000);
    }

    @Override
    public void onLocateFailed() {
        final Dialog dialog = ConfirmDialog.createTipDialog(activity, activity.getLayoutInflater(),
                R.string.region_failed);
        dialog.show();
        handler.postDelayed(new DismissDialogTask(this, dialog), 2000);
    }

    @Override
    public void onLocated(AMapLocation aMapLocation) {
        activity.findViewById(R.id.lay_region_failed).setVisibility(View.GONE);
        if (StringUtils.isNotBlank(Double.toString(aMapLocation.getLatitude())) && StringUtils.isNotBlank(Double.toString(aMapLocation.getLongitude()))) {
            // Longitude comes first: latitude 31.2 and longitude 121.5 give lbs "121.5,31.2".
            activity.lbs = Double.toString(aMapLocation.getLongitude()) + "," + Double.toString(aMapLocation.getLatitude());
            activity.requestRegions(activity.lbs);
        } else {
            activity.requestRegions(activity.lbs);
        }
        // The dialog closes once the request has been started, not when the regions arrive.
        loadingDialog.dismiss();
    }
}
