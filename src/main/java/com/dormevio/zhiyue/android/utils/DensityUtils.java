/*
 * Converts dp to pixels with the display's density; dpToPx is an alias.
 */
package com.dormevio.zhiyue.android.utils;

import android.content.Context;

/**
 * dp to pixel conversion for the screen's density.
 */
public class DensityUtils {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncating rounds to the nearest pixel; for example 3dp at density 1.5
        // gives 4.5 + 0.5, which becomes 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dipToPx(context, dp);
    }
}
