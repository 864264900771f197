/*
 * When the dialog it listens to is cancelled, sets RESULT_OK on the tougao activity and closes it.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.content.DialogInterface;

class TougaoCancelListener implements DialogInterface.OnCancelListener {
    final HelpTougaoActivity activity;

    TougaoCancelListener(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.setResult(Activity.RESULT_OK);
        activity.finishActivity();
    }
}
