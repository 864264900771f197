/*
 * Submits an appeal for the current order of OrderCustomerAppealActivity. On click it trims the
 * text of the bound EditText; if anything remains, it starts an OrderAppealTask with the order id,
 * that reason and a new OrderAppealCallback of the activity. Blank input only shows a toast.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.widget.EditText;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.OrderAppealTask;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class OrderAppealClickListener implements View.OnClickListener{
    final OrderCustomerAppealActivity activity;

    final EditText textInput;

    OrderAppealClickListener(OrderCustomerAppealActivity activity, EditText text) {
        this.activity = activity;
        this.textInput = text;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        String reason;
        // Trimming first makes space-only input count as blank: "  " becomes "" and takes the
        // toast branch.
        reason = textInput.getText().toString().trim();
        if (StringUtils.isNotBlank(reason)) {
            String orderId = activity.order.getOrderId();
            // A new task is built on each click from the app model; the activity's application
            // must be a ZhiyueApplication for the cast to succeed.
            OrderAppealTask postTask = new OrderAppealTask(((ZhiyueApplication) activity.getApplication()).getAppModel());
            postTask.appealOrder(orderId, reason, activity.new OrderAppealCallback());
        } else {
            ToastUtils.showToast(activity, R.string.order_customer_appeal_blank);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
