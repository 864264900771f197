/*
 * Pairs an id with a display name, both fixed at construction with no setters. SecondHandType
 * extends it to add children.
 */
package com.dormevio.zhiyue.android.model.meta.serviceAccount;

/**
 * An option with an id and a display name.
 */
public class IdNameMeta {
    private String id;
    private String name;

    public IdNameMeta(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
