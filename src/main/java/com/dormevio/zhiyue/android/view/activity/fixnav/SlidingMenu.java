/*
 * Wraps one view as the sliding menu, reading and setting only its visibility.
 */
package com.dormevio.zhiyue.android.view.activity.fixnav;

import android.view.View;

/**
 * The main screen's sliding menu over the pages: the menu's clips; it shows or hides.
 */
public class SlidingMenu {
    final View view;

    SlidingMenu(View view) {
        this.view = view;
    }

    public boolean isShowing() {
        // INVISIBLE counts as not showing; setVisible only ever uses VISIBLE or GONE.
        return view.getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
