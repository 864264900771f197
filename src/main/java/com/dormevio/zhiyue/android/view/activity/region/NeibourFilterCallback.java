/*
 * Receives filter selections for FragmentNeibour. The switch has only a default branch, so every
 * type and text is ignored.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.view.FilterMenu;

class NeibourFilterCallback implements FilterMenu.OnFilterSelectListener {
    final FragmentNeibour fragment;

    NeibourFilterCallback(FragmentNeibour fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFilterSelect(int type, String text) {
        switch (type) {
            default:
                return;
        }
    }
}
