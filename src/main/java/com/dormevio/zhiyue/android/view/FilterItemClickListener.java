/*
 * Click handler that FilterMenu attaches to each of its rows; it passes the row's fixed index and
 * the tapped TextView's current text to the menu's listener.
 */
package com.dormevio.zhiyue.android.view;

import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A tap on a filter of the menu: the menu's listener hears its type and text.
 */
@NBSInstrumented
class FilterItemClickListener implements View.OnClickListener {
    final FilterMenu menu;
    final int type;

    FilterItemClickListener(FilterMenu menu, int type) {
        this.menu = menu;
        this.type = type;
    }

    @Override
    public void onClick(View v) {
        // The enter and exit trace calls bracket the handling. The cast relies on the clicked view
        // being one of the menu's TextViews, which is the only kind FilterMenu attaches this to.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        menu.listener.onFilterSelect(type, ((TextView) v).getText().toString());
        NBSEventTraceEngine.onClickEventExit();
    }
}
