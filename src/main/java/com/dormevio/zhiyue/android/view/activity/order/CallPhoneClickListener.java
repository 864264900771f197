/*
 * Shows a confirmation dialog when a call control in an order row is tapped, and leaves the
 * dialing to CallPhoneConfirmListener, which runs only if the user confirms. The phone number
 * comes from the "tel" entry of the order's data map. The row holder supplies the hosting activity
 * through holder.adapter.activity.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CallPhoneClickListener implements View.OnClickListener {
    final OrderPlacedListActivity.OrderPlacedListAdapter.OrderItemHolder holder;
    final OrderOrderMeta meta;

    CallPhoneClickListener(OrderPlacedListActivity.OrderPlacedListAdapter.OrderItemHolder holder, OrderOrderMeta meta) {
        this.holder = holder;
        this.meta = meta;
    }

    @Override
    public void onClick(View v) {
        // The trace enter and exit calls wrap the handler body; no path returns early, so each
        // enter call is matched by the exit call below.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The new CallPhoneConfirmListener gets this listener, so the confirm step reads the same
        // holder and meta without copying them.
        ConfirmDialog.showActionDialog(holder.adapter.activity.getActivity(), holder.adapter.activity.getLayoutInflater(),
                holder.adapter.activity.getString(R.string.called_action_title),
                String.format(holder.adapter.activity.getString(R.string.called_action_content), meta.getData().get("tel")),
                holder.adapter.activity.getString(R.string.called_action), true, new CallPhoneConfirmListener(this));
        NBSEventTraceEngine.onClickEventExit();
    }
}
