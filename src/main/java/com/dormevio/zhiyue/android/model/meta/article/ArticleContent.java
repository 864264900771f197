/*
 * Wraps an article body and turns its image entries into plain URLs for display. The getters here
 * never hand a null list to callers.
 */
package com.dormevio.zhiyue.android.model.meta.article;

import java.util.ArrayList;
import java.util.List;

/**
 * An article's body: its HTML (links in it lead to app screens) and its images, shown after it.
 */
public class ArticleContent {
    private String html;
    private List<ImageInfo> images;

    public String getHtml() {
        return html;
    }

    public List<ImageInfo> getImageInfos() {
        // When no list was set, a new empty list is returned on each call, so adding to it stores
        // nothing. A set list is returned by reference.
        return images == null ? new ArrayList<ImageInfo>() : images;
    }

    public List<String> getImageUrls() {
        // Keeps the image order and adds one entry per image, even when that image's url is null.
        List<String> urls = new ArrayList<>();
        for (ImageInfo image : getImageInfos()) {
            urls.add(image.getUrl());
        }
        return urls;
    }
}
