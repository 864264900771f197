/*
 * Uploads a draft's images for a comment sender, then calls commentGrab for the draft's article
 * and reports back to the owning input controller. onCommentFinished lowers the owner's
 * pendingCount and passes the outcome to setSending. On success it also clears the picked images,
 * empties the text when the comment id is "0", and refreshes the comment list. It does not change
 * input enabling, progress or visibility, and the finish listener hears every outcome.
 */
package com.dormevio.zhiyue.android.view.widget;

import com.dormevio.zhiyue.android.api.client.ApiErrors.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.draft.TextImageCommentDraft;
import com.dormevio.zhiyue.android.service.draft.ImageUploader;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.vip.VipMessageCenterActivity;
import com.dormevio.zhiyue.android.view.helper.CommentUploadTask.CommentUploadCallback;

import org.apache.http.HttpException;

class TextImageCommentCallback
  implements CommentUploadCallback
{
  TextImageCommentCallback(InputController.CommentSender handler, TextImageCommentDraft draft)
  {
    this.handler = handler;
    this.draft = draft;
  }

  @Override
  public void onCommentFinished(boolean success, ActionMessage result)
  {
    // Decremented once per finished upload, whether it succeeded or failed.
    this.handler.owner.pendingCount = (-1 + this.handler.owner.pendingCount);
    this.handler.owner.setSending(success);
    if (success)
    {
      this.handler.owner.imageManager.clear(false);
      if ((this.handler.owner.textCallback != null) && (StringUtils.equals(this.handler.owner.getCommentId(), "0")))
        this.handler.owner.textCallback.onTextReady("");
      if ((this.handler.owner.activity instanceof VipMessageCenterActivity))
        this.handler.owner.refreshCommentList(this.handler.owner.getArticleId(), this.handler.owner.getArticleItemId(), this.handler.owner.getCommentId());
      else
        this.handler.owner.refreshCommentList(this.handler.owner.getArticleId(), this.handler.owner.getArticleItemId(), this.handler.owner.getCommentId());
    }
    if (this.handler.owner.finishListener != null)
      this.handler.owner.finishListener.onFinished(result, success);
  }

  @Override
  public ActionMessage doUpload()
    throws HttpException, ApiException
  {
    // When the image upload returns a message, that message is the result and commentGrab is not
    // called.
    ActionMessage message = new ImageUploader().upload(this.handler.owner.zhiyueModel, this.draft.getImages());
    if (message == null)
      message = this.handler.owner.zhiyueModel.commentGrab(this.draft.getArticleId());
    return message;
  }

  final TextImageCommentDraft draft;
  final InputController.CommentSender handler;
}
