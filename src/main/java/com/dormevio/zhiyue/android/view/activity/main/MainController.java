/*
 * Base for main pages: it keeps the menu set from outside and one ClipNavigator built for the
 * page's activity.
 */
package com.dormevio.zhiyue.android.view.activity.main;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.view.activity.page.PageController;
import com.dormevio.zhiyue.android.view.navigation.helper.NavigationHelper;
import com.dormevio.zhiyue.android.view.navigation.navigator.ClipNavigator;

/**
 * A main page that holds the app's menu and the navigator that opens its clips.
 */
public abstract class MainController extends PageController {
    /**
     * Stays null until setMenu or a subclass assigns it, so readers must check for null.
     */
    MainMenu menu;
    final ClipNavigator navigator;

    protected MainController(Activity activity, View view) {
        super(activity, view);
        // Built once per controller with its own NavigationHelper, and never replaced, because the
        // field is final.
        navigator = new ClipNavigator(activity, new NavigationHelper(activity));
    }

    public void setMenu(MainMenu menu) {
        this.menu = menu;
    }

    public MainMenu getMenu() {
        return menu;
    }

    public ClipNavigator getNavigator() {
        return navigator;
    }
}
