/*
 * A comment draft that carries local image paths as well as text.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

import java.util.List;

/**
 * A comment with images: the local paths of the images to upload with it.
 */
public class TextImageCommentDraft extends TextCommentDraft {
    private final List<String> images;

    public TextImageCommentDraft(long createTime, String articleId, String articleItemId, String commentId, String postText, boolean anonymous, int commentType, List<String> images) {
        super(createTime, articleId, articleItemId, commentId, postText, anonymous, commentType);
        // Keeps the caller's list by reference, so later changes the caller makes to that list
        // show up in the draft.
        this.images = images;
    }

    public List<String> getImages() {
        return images;
    }
}
