/*
 * Reduces an image location to its bare file name, so the same image matches across locations.
 */
package com.dormevio.zhiyue.android.utils;

/**
 * Keys that name an image whatever the location it is read from.
 */
public class ImageUrlUtils {

    public static String getImageKey(String url) {
        if (url == null) {
            return "";
        }
        String key = url;
        int end = key.indexOf('?');
        if (end >= 0) {
            key = key.substring(0, end);
        }
        key = key.substring(key.lastIndexOf('/') + 1);
        int dot = key.lastIndexOf('.');
        return dot > 0 ? key.substring(0, dot) : key;
    }
}
