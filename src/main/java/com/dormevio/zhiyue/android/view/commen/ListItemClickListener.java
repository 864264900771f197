/*
 * Maps a tapped list position to the adapter's item index and passes the index and item to the
 * adapter's ItemClickCallback, between the trace engine's enter and exit calls.
 */
package com.dormevio.zhiyue.android.view.commen;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Hands a tap on a row of a ListAdapterBase's list to its ItemClickCallback with the row's item.
 */
@NBSInstrumented
class ListItemClickListener implements AdapterView.OnItemClickListener {
    final ListAdapterBase<?> adapter;

    ListItemClickListener(ListAdapterBase<?> adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // Positions count header rows. Example: with one header, a tap at position 3 gives index
        // 2; a header tap gives -1 and a footer tap gives getCount, and the range check drops
        // both.
        int index = position - adapter.listView.getHeaderViewsCount();
        if (index >= 0 && index < adapter.getCount()) {
            adapter.itemClickCallback.onItemClick(index, adapter.getItem(index));
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
