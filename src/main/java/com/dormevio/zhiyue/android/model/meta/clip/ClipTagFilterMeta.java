/*
 * A node in a tree of clip tags. A group holds its tags as children of the same type.
 */
package com.dormevio.zhiyue.android.model.meta.clip;

import java.util.List;

/**
 * A tag of a clip; a tag group holds its tags as children.
 */
public class ClipTagFilterMeta {
    private String tagId;
    private String name;
    private List<ClipTagFilterMeta> children;

    public String getTagId() {
        return tagId;
    }

    public String getName() {
        return name;
    }

    /**
     * Null unless filled, for example on a leaf tag, so code walking the tree must check it before
     * iterating.
     */
    public List<ClipTagFilterMeta> getChildren() {
        return children;
    }
}
