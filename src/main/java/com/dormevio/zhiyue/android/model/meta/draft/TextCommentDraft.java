/*
 * Holds a comment draft until it is sent. Everything except the area and the entry is fixed at
 * construction. The subclasses add images or audio, and reuse this constructor and its getters.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

/**
 * A comment being written: when it was made, what it answers (an article, its item and the comment
 * it replies to, "0" for none), its text, whether it is anonymous, its type and area.
 */
public class TextCommentDraft {
    private final long createTime;
    private final String articleId;
    private final String articleItemId;
    /**
     * For a reply, the id of the comment being answered.
     */
    private final String commentId;
    private final String postText;
    private final boolean anonymous;
    private final int commentType;
    /**
     * These two are not final. areaId can be changed through setAreaId after construction. Entry
     * has no setter here, so it keeps the value it was given, null by default.
     */
    private String areaId;
    private String entry;

    /**
     * Stores the arguments as given, without checking them. The area is set separately and stays
     * null until setAreaId is called.
     */
    public TextCommentDraft(long createTime, String articleId, String articleItemId, String commentId, String postText, boolean anonymous, int commentType) {
        this.createTime = createTime;
        this.articleId = articleId;
        this.articleItemId = articleItemId;
        this.commentId = commentId;
        this.postText = postText;
        this.anonymous = anonymous;
        this.commentType = commentType;
    }

    public String getArticleId() {
        return articleId;
    }

    public String getArticleItemId() {
        return articleItemId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getPostText() {
        return postText;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public int getCommentType() {
        return commentType;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getEntry() {
        return entry;
    }

}
