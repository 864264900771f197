package com.dormevio.zhiyue.android.view.tracking;

import android.net.Uri;

/**
 * Builds the url-like strings that ActionTracker records for a user's action.
 */
public class ActionUrlBuilder {

    public enum Source {
        MESSAGE_NOTICE
    }

    public enum ActionTargetType {
        UNKNOW, NORMAL, PRODUCT, SHOP
    }

    public enum ActionType {
        ARTICLE_LINK
    }

    public static String build(Source source, String targetId, ActionTargetType targetType) {
        return "action://" + name(source) + "?id=" + Uri.encode(targetId) + "&target=" + name(targetType);
    }

    public static String build(String sourceId, String targetId, int position, ActionTargetType targetType) {
        // position is written as a plain decimal number, e.g. &pos=3.
        return "action://item?from=" + Uri.encode(sourceId) + "&id=" + Uri.encode(targetId) + "&pos=" + position
                + "&target=" + name(targetType);
    }

    public static String build(String sourceId, String targetId, ActionType type) {
        return "action://" + name(type) + "?from=" + Uri.encode(sourceId) + "&id=" + Uri.encode(targetId);
    }

    private static String name(Enum<?> value) {
        // Lowercases the constant's name, so ARTICLE_LINK becomes article_link.
        return value.name().toLowerCase();
    }
}
