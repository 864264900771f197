/*
 * On click, opens the profile of the user captured at construction, passing that user's id and the
 * stored context to UserProfileLauncher.openUserProfile. The user must not be null.
 */
package com.dormevio.zhiyue.android.widgets;

import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.view.activity.launcher.UserProfileLauncher;

class UserClickListener implements View.OnClickListener {
    final AddressPageController owner;
    final Context context;
    final UserInfo user;

    UserClickListener(AddressPageController owner, Context context, UserInfo user) {
        this.owner = owner;
        this.context = context;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        UserProfileLauncher.openUserProfile(this.context, this.user.getUserId(), false);
    }
}
