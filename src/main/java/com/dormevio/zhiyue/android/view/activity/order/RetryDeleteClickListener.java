/*
 * Click listener that calls OrderDeleteActivity.deleteOrder again, passing the itemId extra from
 * the activity's launching Intent and the string "1".
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class RetryDeleteClickListener implements View.OnClickListener {
    final OrderDeleteActivity activity;

    RetryDeleteClickListener(OrderDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The id is reread from the Intent on each click and is null if the activity was started
        // without an itemId extra.
        activity.deleteOrder(activity.getIntent().getStringExtra("itemId"), String.valueOf(1));
        NBSEventTraceEngine.onClickEventExit();
    }
}
