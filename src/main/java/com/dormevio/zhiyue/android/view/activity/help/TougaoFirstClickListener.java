/*
 * Switches the tougao screen to its first panel when the view is tapped.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TougaoFirstClickListener implements View.OnClickListener {
    final HelpTougaoActivity activity;

    TougaoFirstClickListener(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Panel switching is left to the activity's panelHelper.
        activity.panelHelper.showFirstPanel();
        NBSEventTraceEngine.onClickEventExit();
    }
}
