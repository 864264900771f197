/*
 * Starts a region search from the dialog's search button through RegionSearcher.search, which
 * reads the keyword field itself.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The search button: finds the regions named like the typed keyword.
 */
@NBSInstrumented
class RegionSearchClickListener implements View.OnClickListener {
    final RegionSearcher searcher;

    RegionSearchClickListener(RegionSearcher searcher) {
        this.searcher = searcher;
    }

    @Override
    public void onClick(View v) {
        // The trace engine brackets the click, entering before the search starts and exiting after
        // it returns.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        searcher.search();
        NBSEventTraceEngine.onClickEventExit();
    }
}
