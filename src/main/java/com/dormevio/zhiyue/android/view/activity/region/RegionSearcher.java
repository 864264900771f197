/*
 * open builds the dialog and stores its keyword field and result adapter in fields. search and
 * RegionSearchCallback read those fields later, so open must run before search. Each search sends
 * the trimmed keyword to a new PortalRegionTask, and RegionSearchCallback fills resultAdapter with
 * what comes back.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.main.MainController;
import com.dormevio.zhiyue.android.view.task.PortalRegionTask;

/**
 * Region search: a dialog where a keyword finds regions by name; a found region is chosen as in
 * the region list (PortalRegionAdapter).
 */
public class RegionSearcher {
    final LayoutInflater inflater;
    final ZhiyueApplication app;
    final Activity activity;
    EditText keywordView;
    PortalRegionAdapter resultAdapter;

    public RegionSearcher(LayoutInflater inflater, ZhiyueApplication app, Activity activity) {
        this.inflater = inflater;
        this.app = app;
        this.activity = activity;
    }

    /**
     * Each call inflates a new dialog and replaces keywordView and resultAdapter, so later
     * searches act on the most recently opened dialog.
     */
    public void open(MainController host, String selectedRegionId) {
        View view = inflater.inflate(R.layout.region_search, null);
        keywordView = view.findViewById(R.id.edit_region_keyword);
        // This adapter gets the host controller and the flag false, whereas the region list
        // activity passes null and true.
        resultAdapter = new PortalRegionAdapter(null, inflater, app, activity, host, false, selectedRegionId);
        ((ListView) view.findViewById(R.id.list_region_result)).setAdapter(resultAdapter);
        view.findViewById(R.id.btn_region_search).setOnClickListener(new RegionSearchClickListener(this));
        Dialog dialog = new Dialog(activity, R.style.common_dialog);
        dialog.setContentView(view);
        dialog.show();
    }

    void search() {
        // A new task is made per search. The keyword is trimmed but sent even when empty.
        new PortalRegionTask(app.getZhiyueModel(), app).searchRegions(app.getAppId(),
                keywordView.getText().toString().trim(), new RegionSearchCallback(this));
    }
}
