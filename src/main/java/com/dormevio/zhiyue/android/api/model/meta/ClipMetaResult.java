/*
 * Wraps the clip list under data; getData returns null when the JSON leaves it out.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.util.List;

/**
 * The server's list of clips (columns) a user may publish to.
 */
public class ClipMetaResult {
    private List<ClipMetaResultData> data;

    public List<ClipMetaResultData> getData() {
        return data;
    }
}
