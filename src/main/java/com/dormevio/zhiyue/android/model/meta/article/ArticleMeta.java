package com.dormevio.zhiyue.android.model.meta.article;

/**
 * An article's meta data; the enroll button opens its enroll URL.
 */
public class ArticleMeta {
    private String enrollUrl;
    // ---- article (C) ----
    private String id;
    private String itemId;
    private String clipId;
    private String userId;
    private String title;
    private String phone;
    private int share;
    private boolean grab;
    private ArticleContent content;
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

    /** The author's id. */
    public String getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    /** The number to call about the article, if any. */
    public String getPhone() {
        return phone;
    }

    /** Non-zero when the article's images may be shared from the image viewer. */
    public int getShare() {
        return share;
    }

    /** A grab article takes grabs rather than comments. */
    public boolean isGrab() {
        return grab;
    }

    public ArticleContent getContent() {
        return content == null ? new ArticleContent() : content;
    }

    /** The users the article links to, by id. */
    public java.util.Map<String, com.dormevio.zhiyue.android.model.meta.user.User> getUsers() {
        return users;
    }

    /** The subject (topic) the article belongs to, if any. */
    public com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean getSubject() {
        return subject;
    }
    // ---- end article (C) ----

    public String getEnrollUrl() {
        return enrollUrl;
    }
}
