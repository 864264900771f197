/*
 * Null-tolerant checks over any CharSequence.
 */
package com.dormevio.zhiyue.android.utils;

/**
 * Null-safe string checks.
 */
public class StringUtils {

    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        // Null, empty and all-whitespace text such as " \t" are blank; any other character makes
        // the text not blank.
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        // Same reference, including both null, is equal; exactly one null is not.
        if (a == b) {
            return true;
        }
        if (a == null || b == null) {
            return false;
        }
        // contentEquals compares characters, so a String and a StringBuilder holding the same text
        // are equal.
        return a.toString().contentEquals(b);
    }
}
