/*
 * Switches the tougao screen to its second panel when the view is tapped.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TougaoSecondClickListener implements View.OnClickListener {
    final HelpTougaoActivity activity;

    TougaoSecondClickListener(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Panel switching is left to the activity's panelHelper.
        activity.panelHelper.showSecondPanel();
        NBSEventTraceEngine.onClickEventExit();
    }
}
