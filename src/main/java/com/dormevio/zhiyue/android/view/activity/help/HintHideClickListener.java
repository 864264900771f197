/*
 * Reveals the element with id ll_lhut_desc on the tougao screen when the clicked view is tapped,
 * hiding the clicked view in its place.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class HintHideClickListener implements View.OnClickListener {
    final HelpTougaoActivity activity;

    HintHideClickListener(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The tapped view is hidden rather than removed, so it keeps its place in the layout but
        // takes no space and takes no further taps.
        view.setVisibility(View.GONE);
        activity.findViewById(R.id.ll_lhut_desc).setVisibility(View.VISIBLE);
        NBSEventTraceEngine.onClickEventExit();
    }
}
