/*
 * Shows short toasts; every overload ends in show(Context, String), and the other names are
 * aliases for it.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;
import android.widget.Toast;

import com.dormevio.zhiyue.android.R;

/**
 * Short toasts for messages and errors.
 */
public class ToastUtils {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        // The resource id is resolved to text before showing.
        show(context, context.getString(resId));
    }

    public static void showToast(Context context, String message) {
        show(context, message);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showMessage(Context context, String message) {
        show(context, message);
    }

    public static void showError(Context context, Exception e) {
        String message = e == null ? null : e.getMessage();
        // A null exception, or one with a null or blank message, shows the generic
        // R.string.toast_error text instead.
        show(context, StringUtils.isBlank(message) ? context.getString(R.string.toast_error) : message);
    }

    public static void showExitHint(Context context) {
        show(context, R.string.toast_exit_hint);
    }
}
