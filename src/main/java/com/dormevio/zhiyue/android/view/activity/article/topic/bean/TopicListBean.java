/*
 * Holds one topic entry in private fields that only have getters; nothing shown here sets them, so
 * absent counts read as 0 and absent strings as null.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic.bean;

/**
 * A subject (topic) as the feed lists it: title, counts, image and the ids that open it.
 */
public class TopicListBean {
    private String subjectId;
    private String clipId;
    private String title;
    private String imageId;
    private int actionCount;
    private int dynamicCount;

    public String getSubjectId() {
        return subjectId;
    }

    public String getClipId() {
        return clipId;
    }

    public String getTitle() {
        return title;
    }

    public String getImageId() {
        return imageId;
    }

    public int getActionCount() {
        return actionCount;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }
}
