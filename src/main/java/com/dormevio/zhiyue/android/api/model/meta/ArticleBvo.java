package com.dormevio.zhiyue.android.api.model.meta;

/**
 * A short article card: title, summary and image.
 */
public class ArticleBvo {
    private String title;
    private String summary;
    private String imageId;
    // ---- article (C) ----
    private String articleId;

    /** The id of the article the card opens. */
    public String getArticleId() {
        return articleId;
    }
    // ---- end article (C) ----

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
