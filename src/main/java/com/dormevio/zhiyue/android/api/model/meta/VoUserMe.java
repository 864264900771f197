/*
 * Read-only data filled by Gson; each field stays null when the JSON leaves it out.
 */
package com.dormevio.zhiyue.android.api.model.meta;

/**
 * A user listed in a feed card: id, name and avatar.
 */
public class VoUserMe {
    private String userId;
    private String name;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
