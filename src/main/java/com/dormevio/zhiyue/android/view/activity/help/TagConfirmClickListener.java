/*
 * Forwards a tap to HelpTagSelectorActivity.confirm, wrapped in NBSEventTraceEngine's enter and
 * exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Returns the chosen tags.
 */
@NBSInstrumented
class TagConfirmClickListener implements View.OnClickListener {
    final HelpTagSelectorActivity activity;

    TagConfirmClickListener(HelpTagSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // If confirm throws, onClickEventExit is skipped, because no finally block surrounds it.
        activity.confirm();
        NBSEventTraceEngine.onClickEventExit();
    }
}
