/*
 * One ordered product with its name, count and image urls.
 */
package com.dormevio.zhiyue.android.model.meta.order;

import java.io.Serializable;

/**
 * One product of an order: its name, how many were ordered and its image urls.
 */
public class OrderProductCountMeta implements Serializable {
    private String name;
    private int count;
    private String[] images;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    /**
     * Returns the array itself, not a copy, so writes to it change this object. It may be null.
     */
    public String[] getImages() {
        return images;
    }
}
