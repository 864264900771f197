/*
 * A read-only pair filled from JSON; its fields stay null when the answer leaves them out.
 */
package com.dormevio.zhiyue.android.api.model.meta;

/**
 * One clip a user may publish to: its id and name.
 */
public class ClipMetaResultData {
    private String clipId;
    private String name;

    public String getClipId() {
        return clipId;
    }

    public String getName() {
        return name;
    }
}
