/*
 * Handles a click on an action-message row by calling the adapter's back listener if one is set,
 * emptying the adapter's selection set if it exists, and then asking the adapter to open this
 * message at its list position.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageActionClickListener implements View.OnClickListener {
    /**
     * The holder's outer adapter supplies the back listener, the selection set and openMessage.
     */
    final MessageListAdapter.ActionMessageHolder holder;
    final Message message;
    final int position;

    MessageActionClickListener(MessageListAdapter.ActionMessageHolder holder, Message message, int position) {
        this.holder = holder;
        this.message = message;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // onBack runs before the selection is cleared and the message is opened.
        if (this.holder.outer.backListener != null) {
            this.holder.outer.backListener.onBack();
        }
        // If the selection set is null, the clear is skipped, but openMessage still runs.
        if (this.holder.outer.selectedItems != null) {
            this.holder.outer.selectedItems.clear();
        }
        this.holder.outer.openMessage(this.message, this.position);
        NBSEventTraceEngine.onClickEventExit();
    }
}
