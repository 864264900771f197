/*
 * An immutable description of a discover list, set once in the constructor. Being Serializable, it
 * can be handed on whole through Java serialization.
 */
package com.dormevio.zhiyue.android.model.meta.chatting;

import java.io.Serializable;

/**
 * Which discover list to open: its type (10001 or 10002), title, count, start and the users' type.
 */
public class DiscoverType implements Serializable {
    private final int type;
    private final String title;
    private final int count;
    private final int start;
    private final String userType;

    /**
     * Stores every value as given. Nothing is checked, so a type other than the two named values,
     * or a null title, is kept as well.
     */
    public DiscoverType(int type, String title, int count, int start, String userType) {
        this.type = type;
        this.title = title;
        this.count = count;
        this.start = start;
        this.userType = userType;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getUserType() {
        return userType;
    }
}
