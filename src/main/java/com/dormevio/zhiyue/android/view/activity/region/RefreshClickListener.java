/*
 * Click handler on the region list screen that calls the activity's load(true) to start loading
 * again, between the NBSEventTraceEngine enter and exit calls that bracket each click.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RefreshClickListener implements View.OnClickListener {
    final PortalRegionListActivity activity;

    RefreshClickListener(PortalRegionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        activity.load(true);
        NBSEventTraceEngine.onClickEventExit();
    }
}
