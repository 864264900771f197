/*
 * Click handler that dismisses the JiaoyouItemDialog it was built with, between
 * NBSEventTraceEngine's enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Closes the dating profile dialog.
 */
@NBSInstrumented
class CloseClickListener implements View.OnClickListener {
    final JiaoyouItemDialog dialog;

    CloseClickListener(JiaoyouItemDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
