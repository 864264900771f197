/*
 * A footer tap calls loadMore, which ignores it unless more data is marked and no load is running,
 * so a loading or no-more footer does nothing; the trace calls bracket the handler.
 */
package com.dormevio.zhiyue.android.view.commen;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * A tap on the list's footer loads more when more can be loaded.
 */
@NBSInstrumented
class LoadMoreFooterClickListener implements View.OnClickListener {
    final LoadMoreListView listView;

    LoadMoreFooterClickListener(LoadMoreListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        listView.loadMore();
        NBSEventTraceEngine.onClickEventExit();
    }
}
