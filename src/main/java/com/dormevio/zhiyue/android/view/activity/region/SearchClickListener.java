/*
 * Click handler for the search row: it opens a RegionSearcher built from the adapter's inflater,
 * app and activity, passing the adapter's host and the id of the currently selected region.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class SearchClickListener implements View.OnClickListener {
    final PortalRegionAdapter adapter;

    SearchClickListener(PortalRegionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        new RegionSearcher(adapter.inflater, adapter.app, adapter.activity).open(adapter.host, adapter.selectedRegionId);
        NBSEventTraceEngine.onClickEventExit();
    }
}
