/*
 * On click, looks up a clip by its stored id in the application model's clip set and opens it
 * through a ClipNavigator built on the stored context.
 */
package com.dormevio.zhiyue.android.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.navigation.navigator.ClipNavigator;
import com.dormevio.zhiyue.android.view.navigation.helper.NavigationHelper;

class ClipClickListener implements View.OnClickListener {
    final AddressPageController owner;
    final String clipId;
    final Context context;

    ClipClickListener(AddressPageController owner, String clipId, Context context) {
        this.owner = owner;
        this.clipId = clipId;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        // The lookup runs at click time, not when the listener is built. The context must be an
        // Activity for the navigator's cast.
        ClipMeta clipMeta = AppModelHolder.zhiyueModel.getAppClips().getClip(this.clipId);
        new ClipNavigator((Activity) this.context, new NavigationHelper(this.context)).openClip(clipMeta, true);
    }
}
