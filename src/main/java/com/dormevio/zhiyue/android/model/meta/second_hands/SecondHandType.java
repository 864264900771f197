/*
 * Adds a list of sub-options to an id and name option. The constructor leaves children null, so
 * getChildren can return null until the list is filled.
 */
package com.dormevio.zhiyue.android.model.meta.second_hands;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;

import java.util.List;

/**
 * A category of second-hand goods and its sub-categories.
 */
public class SecondHandType extends IdNameMeta {
    private List<IdNameMeta> children;

    public SecondHandType(String id, String name) {
        super(id, name);
    }

    public List<IdNameMeta> getChildren() {
        return children;
    }
}
