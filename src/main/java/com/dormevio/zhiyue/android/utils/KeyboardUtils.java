/*
 * Wraps the input method service to hide or show the soft keyboard, and opens the dialer.
 */
package com.dormevio.zhiyue.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard and dialer helpers.
 */
public class KeyboardUtils {

    public static void hideKeyboard(View view) {
        // Uses the view's own context and always forces the hide.
        hideSoftInput(view, view.getContext(), true);
    }

    public static void hideKeyboard(View view, Context context, boolean force) {
        hideSoftInput(view, context, force);
    }

    public static void hideSoftInput(View view, Context context, boolean force) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With force, flags are 0, which hides the keyboard even if it was opened explicitly.
        // Otherwise HIDE_IMPLICIT_ONLY leaves an explicitly opened keyboard up.
        imm.hideSoftInputFromWindow(view.getWindowToken(), force ? 0 : InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void showSoftInput(View view, Context context, boolean force) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED keeps the keyboard up until it is hidden explicitly; SHOW_IMPLICIT lets the
        // system close it on its own.
        imm.showSoftInput(view, force ? InputMethodManager.SHOW_FORCED : InputMethodManager.SHOW_IMPLICIT);
    }

    public static void dial(Context context, String telUri) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(telUri));
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
