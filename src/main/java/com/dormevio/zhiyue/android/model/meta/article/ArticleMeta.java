/*
 * Read-only article meta. It links the article to its item, clip and author, and holds its body,
 * the users it mentions by key and its topic.
 */
package com.dormevio.zhiyue.android.model.meta.article;

/**
 * An article's meta data; the enroll button opens its enroll URL.
 */
public class ArticleMeta {
    private String enrollUrl;
    private String id;
    private String itemId;
    private String clipId;
    private String userId;
    private String title;
    private String phone;
    private int share;
    private boolean grab;
    /**
     * Read through getContent, which substitutes an empty body for null.
     */
    private ArticleContent content;
    /**
     * Maps a key to a User. Unlike content, it is returned raw and may be null.
     */
    private java.util.Map<String, com.dormevio.zhiyue.android.model.meta.user.User> users;
    private com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean subject;

    public String getId() {
        return id;
    }

    public String getItemId() {
        return itemId;
    }

    public String getClipId() {
        return clipId;
    }

    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getPhone() {
        return phone;
    }

    public int getShare() {
        return share;
    }

    public boolean isGrab() {
        return grab;
    }

    public ArticleContent getContent() {
        // When the body is missing, a fresh ArticleContent is returned, with null html and empty
        // image lists, so callers can chain calls without a null check. Changes made to that
        // object are not kept.
        return content == null ? new ArticleContent() : content;
    }

    public java.util.Map<String, com.dormevio.zhiyue.android.model.meta.user.User> getUsers() {
        return users;
    }

    public com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean getSubject() {
        return subject;
    }

    public String getEnrollUrl() {
        return enrollUrl;
    }
}
