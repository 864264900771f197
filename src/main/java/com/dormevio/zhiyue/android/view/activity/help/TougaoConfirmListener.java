/*
 * When the confirm dialog is accepted, sets RESULT_OK on the tougao activity and closes it.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;

import com.dormevio.zhiyue.android.view.widget.ConfirmDialog.ConfirmListener;

class TougaoConfirmListener implements ConfirmListener {
    final HelpTougaoActivity activity;

    TougaoConfirmListener(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirmed() {
        activity.setResult(Activity.RESULT_OK);
        activity.finishActivity();
    }
}
