/*
 * Topics page controller; all it adds is whether the back button shows, set once after the base
 * controller is built.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.page.PageController;

/**
 * The topics page of the main screen.
 */
public class TopicController extends PageController {
    public TopicController(Activity activity, View view, boolean showBack) {
        super(activity, view);
        setShowBackButton(showBack);
    }
}
