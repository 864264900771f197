/*
 * Formats epoch milliseconds as year-month-day in the device's default time zone; for example 0
 * gives 1970-01-01 under UTC.
 */
package com.dormevio.zhiyue.android.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting.
 */
public class DateUtils {

    public static String formatDate(long time) {
        // A new SimpleDateFormat is made on each call because that class is not thread-safe to
        // share.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(time));
    }
}
