/*
 * Listener set on the profile page in slot 2. On success it navigates to the login slot 5 with a
 * PendingSwitch that points back to the saved tab and its data, and afterwards logs the ME tab
 * stat event.
 */
package com.dormevio.zhiyue.android.view.activity.fixnav;

import com.dormevio.zhiyue.android.utils.ActionTracker;
import com.dormevio.zhiyue.android.utils.stat.StatEvent;
import com.dormevio.zhiyue.android.view.activity.vip.VipProfileController;

class ProfileLoginCallback implements VipProfileController.OnLoginSuccessListener {
    final FixNavManager manager;
    final int tabType;
    final Object tabData;

    ProfileLoginCallback(FixNavManager manager, final int tabType, final Object tabData) {
        this.manager = manager;
        this.tabType = tabType;
        this.tabData = tabData;
    }

    @Override
    public void onSuccess() {
        manager.navigate(5, manager.new PendingSwitch(tabType, tabData));
        ActionTracker.track(StatEvent.create(StatEvent.Tab.ME, ""));
    }
}
