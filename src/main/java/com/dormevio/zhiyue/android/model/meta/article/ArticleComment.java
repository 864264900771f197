/*
 * Holds the fields of an uploaded comment read-only. The class never assigns them, so each stays
 * null or 0 unless it is filled from outside.
 */
package com.dormevio.zhiyue.android.model.meta.article;

/**
 * A comment on an article as the server returns it after an upload.
 */
public class ArticleComment {
    private String commentId;
    private String articleId;
    private String userId;
    private String text;
    private java.util.List<String> images;
    private String audioId;
    private long duration;

    public String getCommentId() {
        return commentId;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getUserId() {
        return userId;
    }

    public String getText() {
        return text;
    }

    /**
     * Unlike ArticleContent.getImageInfos, this returns the stored list as it is, so it may be
     * null.
     */
    public java.util.List<String> getImages() {
        return images;
    }

    public String getAudioId() {
        return audioId;
    }

    public long getDuration() {
        return duration;
    }
}
