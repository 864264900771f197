/*
 * Delayed step posted after a failed location: it closes the failure tip dialog, then calls
 * finishLocate on the activity.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.app.Dialog;

class DismissDialogTask implements Runnable {
    final LocateCallback owner;
    final Dialog dialog;

    DismissDialogTask(LocateCallback owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.dismiss();
        owner.activity.finishLocate();
    }
}
