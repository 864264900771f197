/*
 * An ordered list of clips, with a lookup by id.
 */
package com.dormevio.zhiyue.android.model.meta.clip;

import java.util.ArrayList;

/**
 * The app's clips, in their order.
 */
public class ClipMetaList extends ArrayList<ClipMeta> {
    /**
     * Scans in order and returns the first clip whose id equals the argument. Clips with a null id
     * are skipped. A null argument or no match returns null.
     */
    public ClipMeta getClip(String id) {
        for (ClipMeta clip : this) {
            if (clip.getId() != null && clip.getId().equals(id)) {
                return clip;
            }
        }
        return null;
    }
}
