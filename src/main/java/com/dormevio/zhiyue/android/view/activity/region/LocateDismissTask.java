package com.dormevio.zhiyue.android.view.activity.region;

/**
 * Timeout task. It closes loading and requests regions with whatever lbs the activity holds at
 * that moment.
 */
class LocateDismissTask implements Runnable {
    final LocateCallback owner;

    LocateDismissTask(LocateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.loadingDialog.dismiss();
        owner.activity.requestRegions(owner.activity.lbs);
    }
}
