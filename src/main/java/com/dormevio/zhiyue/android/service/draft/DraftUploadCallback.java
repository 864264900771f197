/*
 * Handles the end of a comment-draft upload. It shows a toast unless quiet, then tells the
 * activity on success if the activity listens.
 */
package com.dormevio.zhiyue.android.service.draft;

import android.app.Activity;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.draft.TextCommentDraft;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

class DraftUploadCallback implements AsyncTaskHelper.ActionCallback {
    final Activity activity;
    final TextCommentDraft draft;
    final boolean quiet;

    DraftUploadCallback(Activity activity, TextCommentDraft draft, boolean quiet) {
        this.activity = activity;
        this.draft = draft;
        this.quiet = quiet;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        // Casting before any check is fine, since a null data casts to null.
        ActionMessage result = (ActionMessage) data;
        // Success needs all three: no exception, a result, and code 0.
        boolean success = e == null && result != null && result.getCode() == 0;
        if (!quiet) {
            // Picks the text in order: success text, else the exception's message, else a generic
            // failure text when there is no result, else the server's message.
            ToastUtils.show(activity, success ? "评论成功" : e != null ? e.getMessage() : result == null ? "评论失败" : result.getMessage());
        }
        // Runs even when quiet, and only if the activity implements UploadListener; the article,
        // item and comment ids come from the draft.
        if (success && activity instanceof DraftUploadService.UploadListener) {
            ((DraftUploadService.UploadListener) activity).onUploaded(draft.getArticleId(), draft.getArticleItemId(), draft.getCommentId());
        }
    }
}
