/*
 * Click handler that closes the region list screen: each click calls finish() on the held
 * PortalRegionListActivity, between the NBSEventTraceEngine enter and exit calls that bracket
 * every click.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 点击后结束当前activity
 *
 */
@NBSInstrumented
class ActivityFinishListener implements View.OnClickListener {

    final PortalRegionListActivity activity;

    ActivityFinishListener(PortalRegionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        activity.finish();
        NBSEventTraceEngine.onClickEventExit();
    }
}
