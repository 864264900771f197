/*
 * Reacts to a tap on an action-message row. It first notifies the adapter's back listener when one
 * exists, then empties the adapter's selection set when it exists. Last, it opens the message
 * through the adapter with the position stored at construction.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageActionTapListener implements View.OnClickListener {
    final MessageListAdapter.ActionMessageHolder holder;
    final Message message;
    /**
     * The list position captured when the listener was built, passed to openMessage unchanged.
     */
    final int position;

    MessageActionTapListener(MessageListAdapter.ActionMessageHolder holder, Message message, int position) {
        this.holder = holder;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // If the back listener is null, only the notification is skipped, and the rest of the
        // click proceeds.
        if (this.holder.outer.backListener != null) {
            this.holder.outer.backListener.onBack();
        }
        if (this.holder.outer.selectedItems != null) {
            this.holder.outer.selectedItems.clear();
        }
        this.holder.outer.openMessage(this.message, this.position);
        NBSEventTraceEngine.onClickEventExit();
    }
}
