/*
 * Page controller for the mutual-help page: the base PageController plus a request code fixed at
 * construction.
 */
package com.dormevio.zhiyue.android.view.activity.article.mutual;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.page.PageController;

/**
 * The mutual-help page of the main screen.
 */
public class MutualController extends PageController {
    final int requestCode;

    public MutualController(Activity activity, View view, int requestCode) {
        super(activity, view);
        this.requestCode = requestCode;
    }
}
