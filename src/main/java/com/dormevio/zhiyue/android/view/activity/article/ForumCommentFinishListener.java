/*
 * Reports the outcome of sending a comment: the result's message is always shown as a notice, and
 * only a successful send reloads the comments through the activity.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.widget.InputController;

/**
 * Tells the outcome of a comment sent with the send buttons or held voice; a sent one shows in
 * the reloaded list.
 */
class ForumCommentFinishListener implements InputController.FinishListener {
    final ArticleForumActivity activity;

    ForumCommentFinishListener(ArticleForumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished(ActionMessage result, boolean success) {
        // result must not be null, since its message is read on both outcomes.
        activity.showNotice(result.getMessage());
        if (success) {
            activity.loadComments();
        }
    }
}
