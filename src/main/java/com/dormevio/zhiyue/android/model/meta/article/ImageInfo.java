/*
 * A read-only pair of an image id and the url it is fetched from.
 */
package com.dormevio.zhiyue.android.model.meta.article;

/**
 * One image of an article: its id and where it is fetched from.
 */
public class ImageInfo {
    private String imageId;
    private String url;

    public String getImageId() {
        return imageId;
    }

    public String getUrl() {
        return url;
    }
}
