/*
 * Turns a tap on the list into a JiaoyouItemDialog for the profile at that position, using the
 * owner's activity and isClose flag.
 */
package com.dormevio.zhiyue.android.jiaoyou;

import android.view.View;
import android.widget.AdapterView;

import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.dormevio.zhiyue.android.view.widget.JiaoyouItemDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the tapped dating profile in its dialog.
 */
@NBSInstrumented
class JiaoyouItemClickListener implements AdapterView.OnItemClickListener {
    final JiaoyouController owner;

    JiaoyouItemClickListener(JiaoyouController owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The enter and exit calls bracket the creation of the dialog for the tracing engine.
        NBSEventTraceEngine.onItemClickEnter(view, position, this);
        // The dialog is created and not kept; position indexes the adapter's current items.
        new JiaoyouItemDialog(owner.activity, (JiaoyouItemsBean) owner.adapter.getItem(position), owner.isClose);
        NBSEventTraceEngine.onItemClickExit();
    }
}
