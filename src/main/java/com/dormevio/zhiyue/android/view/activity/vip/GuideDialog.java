/*
 * Dialog fragment that records the region id from each onRegionChanged call, the latest call
 * replacing earlier ones.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.DialogFragment;

/**
 * The city guide shown over the main screen: it follows the region that the user picks.
 */
public class GuideDialog extends DialogFragment {
    String regionId;

    public void onRegionChanged(String regionId) {
        this.regionId = regionId;
    }
}
