package com.dormevio.zhiyue.android.view.tracking;

import android.net.Uri;

/**
 * Builds the url-like strings that ActionTracker records for a user's action.
 */
public class ActionUrlBuilder {

    /** Where the action started. */
    public enum Source {
        MESSAGE_NOTICE
    }

    /** What kind of thing the action opens. */
    public enum ActionTargetType {
        UNKNOW, NORMAL, PRODUCT, SHOP
    }

    /** What the action was. */
    public enum ActionType {
        ARTICLE_LINK
    }

    /** e.g. "action://message_notice?id=42&target=product". */
    public static String build(Source source, String targetId, ActionTargetType targetType) {
        return "action://" + name(source) + "?id=" + Uri.encode(targetId) + "&target=" + name(targetType);
    }

    /** e.g. "action://item?from=o1&id=p2&pos=0&target=shop": target opened from sourceId. */
    public static String build(String sourceId, String targetId, int position, ActionTargetType targetType) {
        return "action://item?from=" + Uri.encode(sourceId) + "&id=" + Uri.encode(targetId) + "&pos=" + position
                + "&target=" + name(targetType);
    }

    /** e.g. "action://article_link?from=a1&id=p2". */
    public static String build(String sourceId, String targetId, ActionType type) {
        return "action://" + name(type) + "?from=" + Uri.encode(sourceId) + "&id=" + Uri.encode(targetId);
    }

    private static String name(Enum<?> value) {
        return value.name().toLowerCase();
    }
}
