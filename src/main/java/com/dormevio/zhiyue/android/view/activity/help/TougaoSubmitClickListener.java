/*
 * Turns a tap on the submit button into HelpTougaoActivity.submit, wrapped in
 * NBSEventTraceEngine's enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Sends the help post: the contact is saved first.
 */
@NBSInstrumented
class TougaoSubmitClickListener implements View.OnClickListener {
    final HelpTougaoActivity activity;

    TougaoSubmitClickListener(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // Returns once the contact save has been started; the post itself comes later, in the
        // save's callback.
        activity.submit();
        NBSEventTraceEngine.onClickEventExit();
    }
}
