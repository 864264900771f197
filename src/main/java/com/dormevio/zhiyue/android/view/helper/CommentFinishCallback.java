/*
 * Turns a finished upload into success or failure: an exception becomes code -1 with its message,
 * a null result becomes code -1 with a fixed message, and only code 0 counts as success.
 */
package com.dormevio.zhiyue.android.view.helper;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

/**
 * Hands a comment upload's outcome to its callback; a failed request becomes code -1 with the
 * error's message.
 */
class CommentFinishCallback implements AsyncTaskHelper.ActionCallback {
    final CommentUploadTask task;

    CommentFinishCallback(CommentUploadTask task) {
        this.task = task;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        ActionMessage result = e != null ? new ActionMessage(-1, e.getMessage()) : (ActionMessage) data;
        if (result == null) {
            result = new ActionMessage(-1, "发送失败");
        }
        // Example: a server answer with code 2 reaches onCommentFinished as false, with its
        // message intact.
        task.uploadCallback.onCommentFinished(result.getCode() == 0, result);
    }
}
