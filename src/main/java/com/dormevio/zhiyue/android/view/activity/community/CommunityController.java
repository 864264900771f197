/*
 * Page controller for the community page: the base PageController plus a request code fixed at
 * construction.
 */
package com.dormevio.zhiyue.android.view.activity.community;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.page.PageController;

/**
 * The community page of the main screen.
 */
public class CommunityController extends PageController {
    final int requestCode;

    public CommunityController(Activity activity, View view, int requestCode) {
        super(activity, view);
        this.requestCode = requestCode;
    }
}
