/*
 * Sends a text comment draft through the application's model in a background task.
 * DraftUploadCallback then shows the outcome and notifies the activity.
 */
package com.dormevio.zhiyue.android.service.draft;

import android.app.Activity;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.draft.TextCommentDraft;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

/**
 * Posts a comment draft to the server in the background. When it is taken, an activity that is an
 * UploadListener refreshes its comments.
 */
public class DraftUploadService {
    public interface UploadListener {
        void onUploaded(String articleId, String articleItemId, String commentId);
    }

    /**
     * quiet only hides the toast; an activity that listens is still notified on success.
     */
    public static void upload(Activity activity, final TextCommentDraft draft, boolean quiet) {
        // The activity's Application must be a ZhiyueApplication, or this cast throws
        // ClassCastException.
        final ZhiyueModel zhiyueModel = ((ZhiyueApplication) activity.getApplication()).getZhiyueModel();
        // Every argument comes from the draft except the sixth, which is always null here.
        AsyncTaskHelper.run(() -> zhiyueModel.commentArticle(draft.getArticleId(), draft.getArticleItemId(), draft.getCommentId(), draft.getPostText(), draft.isAnonymous(), null, draft.getCommentType(), draft.getAreaId(), draft.getEntry()),
                new DraftUploadCallback(activity, draft, quiet));
    }
}
