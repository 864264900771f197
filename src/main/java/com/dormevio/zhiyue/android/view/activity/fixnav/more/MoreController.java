/*
 * Page controller for the more page; it adds nothing to the base PageController.
 */
package com.dormevio.zhiyue.android.view.activity.fixnav.more;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.page.PageController;

/**
 * The more page of the main screen.
 */
public class MoreController extends PageController {
    public MoreController(Activity activity, View view) {
        super(activity, view);
    }
}
