/*
 * Extends a text draft with a recorded file and its length.
 */
package com.dormevio.zhiyue.android.model.meta.draft;

/**
 * A voice comment: the recorded file and its length in seconds, with the text typed beside it.
 */
public class AudioCommentDraft extends TextCommentDraft {
    private final String audioFile;
    private final long duration;

    public AudioCommentDraft(long createTime, String articleId, String articleItemId, String commentId, String postText, int commentType, String audioFile, long duration) {
        // Always passes false for anonymous, so a voice draft can never be anonymous, whatever the
        // caller wants.
        super(createTime, articleId, articleItemId, commentId, postText, false, commentType);
        this.audioFile = audioFile;
        this.duration = duration;
    }

    public String getAudioFile() {
        return audioFile;
    }

    public long getDuration() {
        return duration;
    }
}
