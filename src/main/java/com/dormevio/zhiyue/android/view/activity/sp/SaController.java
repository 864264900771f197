/*
 * Builds the service accounts page on the shared page controller setup and keeps the request code
 * it was given.
 */
package com.dormevio.zhiyue.android.view.activity.sp;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.page.PageController;

/**
 * The service accounts page of the main screen.
 */
public class SaController extends PageController {
    final int requestCode;

    public SaController(Activity activity, View view, int requestCode) {
        super(activity, view);
        this.requestCode = requestCode;
    }
}
