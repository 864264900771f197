/*
 * onCreate wires up the list and buttons, then load either starts RegionLocator or goes straight
 * to requestRegions. LocateCallback shares the handler and the loading dialog. finishLocate stops
 * the locator, closes the dialog and requests regions for the stored lbs. Each requestRegions call
 * builds a new PortalRegionLoader whose RegionLoadCallback reports back here; showMessage reveals
 * the failure layout that the next request hides again. onDestroy tears down the locator, pending
 * handler work, the dialog and the loader.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The region picker: it locates the user, lists the portal's regions nearest first and sets the
 * one tapped (PortalRegionAdapter); the chosen region comes back as PORTAL_REGION. The extra
 * PORTAL_REGION_ID names the region now selected.
 */
@NBSInstrumented
public class PortalRegionListActivity extends Activity {
    PortalRegionAdapter regionAdapter;
    /**
     * This is the last location string passed to requestRegions. It is null until then, so a load
     * without locating asks with no location.
     */
    String lbs;
    LoadMoreListView listView;
    RegionLocator locator;
    Handler handler;
    Dialog loadingDialog;
    PortalRegionLoader regionLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.portal_region_list);
        ZhiyueApplication app = (ZhiyueApplication) getApplication();
        listView = findViewById(R.id.list_region);
        // The regions start as null, and the extra's id goes to the adapter together with the flag
        // true.
        regionAdapter = new PortalRegionAdapter(null, getLayoutInflater(), app, this, null, true,
                getIntent().getStringExtra("PORTAL_REGION_ID"));
        listView.setAdapter(regionAdapter);
        findViewById(R.id.btn_region_back).setOnClickListener(new ActivityFinishListener(this));
        findViewById(R.id.btn_region_refresh).setOnClickListener(new RefreshClickListener(this));
        // This main-looper handler is shared with LocateCallback, and both requestRegions and
        // onDestroy clear everything queued on it.
        handler = new Handler(Looper.getMainLooper());
        ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage(getString(R.string.region_locating));
        loadingDialog = dialog;
        locator = new RegionLocator(this);
        // Whether to locate first depends on the user's location setting for this device id.
        load(app.getUserSettings().isLocationEnabled(app.getDeviceId()));
    }

    /**
     * With locate false, the stored lbs is reused, so a load without locating keeps whatever
     * position was last requested.
     */
    void load(boolean locate) {
        if (locate) {
            locator.locate(new LocateCallback(this, handler, loadingDialog));
        } else {
            requestRegions(lbs);
        }
    }

    void requestRegions(String lbs) {
        // Drops every callback still queued on the handler, so nothing posted earlier runs after a
        // new request has started.
        handler.removeCallbacksAndMessages(null);
        findViewById(R.id.lay_region_failed).setVisibility(View.GONE);
        this.lbs = lbs;
        ZhiyueApplication app = (ZhiyueApplication) getApplication();
        // Only the newest loader is kept in regionLoader, and that is the one onDestroy destroys.
        regionLoader = new PortalRegionLoader(app.getZhiyueModel(), app, listView, null,
                findViewById(R.id.progress_bar), app.getAppId(), lbs, new RegionLoadCallback(this));
    }

    void finishLocate() {
        // The locator is stopped before requesting regions, so the fix listener is unregistered
        // before the list is asked for.
        locator.stop();
        loadingDialog.dismiss();
        requestRegions(lbs);
    }

    /**
     * The failure layout stays visible until the next requestRegions hides it.
     */
    void showMessage(String message) {
        ((TextView) findViewById(R.id.text_region_message)).setText(message);
        findViewById(R.id.lay_region_failed).setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Releases location updates, queued callbacks, the dialog and the loader. regionLoader is
        // still null if no request was ever made, for example when locating never finished.
        locator.stop();
        handler.removeCallbacksAndMessages(null);
        loadingDialog.dismiss();
        if (regionLoader != null) {
            regionLoader.destroy();
        }
        super.onDestroy();
    }
}
