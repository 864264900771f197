/*
 * Read-only data that Gson fills from the recommend answer; there are no setters, so each field
 * stays null unless the JSON names it.
 */
package com.dormevio.zhiyue.android.api.model.meta;

/**
 * A short article card: title, summary and image.
 */
public class ArticleBvo {
    private String title;
    private String summary;
    private String imageId;
    private String articleId;

    public String getArticleId() {
        return articleId;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getImageId() {
        return imageId;
    }
}
