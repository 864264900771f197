/*
 * Click listener for one tab: it selects the tab and then navigates through the activity's
 * FixNavManager.
 */
package com.dormevio.zhiyue.android.view.activity.fixnav;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Selects a tab and shows its page: the main frame gets the menu, any other page the tab's clip.
 */
@NBSInstrumented
class TabClickListener implements View.OnClickListener {
    final NavHelper helper;
    final NavHelper.Tab tab;

    TabClickListener(NavHelper helper, NavHelper.Tab tab) {
        this.helper = helper;
        this.tab = tab;
    }

    @Override
    public void onClick(View v) {
        // The event-trace engine's enter and exit calls bracket the handling; exit is skipped if
        // selectTab or navigate throws.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        helper.selectTab(tab.type);
        // The manager is always set here: tabs are created in the same onMenuLoaded call that
        // assigns it, before any click can be handled.
        helper.activity.fixNavManager.navigate(tab.type, tab.type == 0 ? helper.activity.menu : tab.clip);
        NBSEventTraceEngine.onClickEventExit();
    }
}
