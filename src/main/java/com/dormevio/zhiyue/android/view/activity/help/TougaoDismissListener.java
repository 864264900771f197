/*
 * When the dialog it listens to is dismissed, sets RESULT_OK on the tougao activity and closes it.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.content.DialogInterface;

class TougaoDismissListener implements DialogInterface.OnDismissListener {
    final HelpTougaoActivity activity;

    TougaoDismissListener(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        activity.setResult(Activity.RESULT_OK);
        activity.finishActivity();
    }
}
