/*
 * Filled by Gson. data holds string values only, so a count such as replyCount arrives as text,
 * for example "12", and the reader must parse it.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.util.Map;

/**
 * An article of the mixed feed: id, title, creator and its extra data (such as "replyCount").
 */
public class VoArticleDetail {
    private String id;
    private String title;
    private UserInfo creator;
    private Map<String, String> data;
    private String clipId;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public UserInfo getCreator() {
        return creator;
    }

    public Map<String, String> getData() {
        return data;
    }

    public String getClipId() {
        return clipId;
    }
}
