/*
 * Wraps one page of regions together with the cursor for the page that follows. It gives callers a
 * list that is never null and a numeric form of the cursor.
 */
package com.dormevio.zhiyue.android.model.meta.region;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of regions, nearest first, and next: the offset of the following page, or null at the
 * end.
 */
public class PortalRegions {
    private List<PortalRegion> items;
    private String next;

    public PortalRegions(List<PortalRegion> items, String next) {
        this.items = items;
        this.next = next;
    }

    public List<PortalRegion> getItems() {
        // A missing list yields a fresh empty list on each call, so adding to the returned list
        // does not change this page.
        return items == null ? new ArrayList<PortalRegion>() : items;
    }

    public String getNext() {
        return next;
    }

    /**
     * Null and non-numeric text such as "abc" both give 0, so the last page and an unreadable
     * cursor look the same here.
     */
    public long getLongNext() {
        try {
            return next == null ? 0 : Long.parseLong(next);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
