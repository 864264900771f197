/*
 * Sends the remark typed in VipDialog to the server through OrderAppealTask.updateOrder. It passes
 * the order's status, unchanged, as text, plus a VipRemarkSaveCallback that reports the answer.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.task.OrderAppealTask;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Stores the dialog's remark on its order, keeping the order's status.
 */
@NBSInstrumented
class VipRemarkSaveClickListener implements View.OnClickListener {
    final VipDialog dialog;

    VipRemarkSaveClickListener(VipDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // The button is disabled first, so repeated taps cannot start parallel updates; the
        // callback enables it again when the answer arrives.
        v.setEnabled(false);
        // The remark is trimmed, so " late " is stored as "late"; String.valueOf turns a status of
        // 2 into "2".
        new OrderAppealTask(((ZhiyueApplication) dialog.activity.getApplication()).getZhiyueModel()).updateOrder(dialog.order.getOrderId(),
                String.valueOf(dialog.order.getStatus()), dialog.remarkInput.getText().toString().trim(), new VipRemarkSaveCallback(dialog, v));
        NBSEventTraceEngine.onClickEventExit();
    }
}
