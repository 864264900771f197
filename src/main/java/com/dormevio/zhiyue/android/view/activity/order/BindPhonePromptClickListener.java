/*
 * On a tap, shows a confirm dialog for binding a phone to the shop; its button's listener,
 * BindPhoneClickListener, carries the flow on.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Asks whether to bind a phone for the shop; confirming goes on through BindPhoneClickListener.
 */
@NBSInstrumented
class BindPhonePromptClickListener implements View.OnClickListener {
    final OrderDetailEditActivity activity;

    BindPhonePromptClickListener(OrderDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // null is passed for the dialog's second text, true for its flag, and the shop_bind_phone
        // string labels the button.
        ConfirmDialog.show(activity.getActivity(), activity.getLayoutInflater(), activity.getString(R.string.shop_bind_phone_prompt), null,
                activity.getString(R.string.shop_bind_phone), true, new BindPhoneClickListener(activity));
        NBSEventTraceEngine.onClickEventExit();
    }
}
