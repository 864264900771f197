/*
 * Base class for the main screen's pages: each wraps an activity and its own view. The defaults do
 * nothing, grant access and report key events as unhandled, so subclasses override only what they
 * need. Whether a page is initialised is kept in a flag that the base init sets.
 */
package com.dormevio.zhiyue.android.view.activity.page;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

/**
 * One page of the main screen, shown in its own view: FixNavManager initialises it on its first
 * show and hands it the screen's lifecycle while it is the current page. A page that needs a
 * signed-in user answers false to canAccess().
 */
public abstract class PageController {
    public final Activity activity;
    public final View view;
    /**
     * Set only by the base init, so an override that skips super leaves the page reporting
     * uninitialised.
     */
    boolean initialized;
    boolean showBackButton;
    boolean showMenuButton;

    protected PageController(Activity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public boolean init(Bundle urlExtraData, Object param) {
        initialized = true;
        return true;
    }

    public void show(Object param, boolean reshow) {
    }

    /**
     * GONE rather than INVISIBLE, so a hidden page takes no layout space.
     */
    public void setVisible(boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * An INVISIBLE view also counts as not visible here.
     */
    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }

    public boolean canAccess() {
        return true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * false means this page didn't consume the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void finish() {
    }

    public void onRefresh() {
    }

    public void setShowBackButton(boolean showBackButton) {
        this.showBackButton = showBackButton;
    }

    public void setShowMenuButton(boolean showMenuButton) {
        this.showMenuButton = showMenuButton;
    }
}
