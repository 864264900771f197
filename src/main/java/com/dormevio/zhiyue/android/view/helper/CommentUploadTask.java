/*
 * The constructor wires a CommentFinishCallback to this task, so the outcome of query reaches
 * uploadCallback.onCommentFinished.
 */
package com.dormevio.zhiyue.android.view.helper;

import com.dormevio.zhiyue.android.api.client.ApiErrors.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

import org.apache.http.HttpException;

/**
 * Sends a comment in the background through its callback's doUpload, then tells the callback on
 * the main thread whether the server took it (code 0).
 */
public class CommentUploadTask extends AsyncTaskHelper<ActionMessage> {
    public interface CommentUploadCallback {
        ActionMessage doUpload() throws HttpException, ApiException;

        void onCommentFinished(boolean success, ActionMessage result);
    }

    final CommentUploadCallback uploadCallback;

    public CommentUploadTask(CommentUploadCallback uploadCallback) {
        this.uploadCallback = uploadCallback;
        // Set in the constructor so every task has its finish handler before it runs.
        setCallback(new CommentFinishCallback(this));
    }

    @Override
    protected void query(QueryResult queryResult) throws Exception {
        // An HttpException or ApiException from doUpload leaves result unset and propagates out of
        // query.
        queryResult.result = uploadCallback.doUpload();
    }
}
