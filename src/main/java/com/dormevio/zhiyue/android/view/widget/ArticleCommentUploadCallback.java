/*
 * Runs one text-and-image article comment upload for a comment sender, then updates the owning
 * input controller. doUpload uploads the draft's images first and posts the comment only
 * afterwards, passing the image ids the uploader collected. onCommentFinished re-enables input and
 * hides progress. On success it also clears picked images, empties the text, refreshes the comment
 * list, and hides or resets the input according to the owner's showType.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.View;

import com.dormevio.zhiyue.android.api.client.ApiErrors.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.draft.TextImageCommentDraft;
import com.dormevio.zhiyue.android.service.draft.ImageUploader;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.vip.VipMessageCenterActivity;
import com.dormevio.zhiyue.android.view.helper.CommentUploadTask.CommentUploadCallback;

import org.apache.http.HttpException;

class ArticleCommentUploadCallback
  implements CommentUploadCallback
{
  ArticleCommentUploadCallback(InputController.CommentSender handler, TextImageCommentDraft draft)
  {
    this.handler = handler;
    this.draft = draft;
  }

  @Override
  public void onCommentFinished(boolean success, ActionMessage result)
  {
    // Input is re-enabled and progress hidden on failure as well as on success, so the user can
    // send again.
    this.handler.owner.setInputEnabled(true);
    if (this.handler.owner.progressView != null)
      this.handler.owner.progressView.setVisibility(View.INVISIBLE);
    this.handler.owner.setSending(success);
    if (success)
    {
      this.handler.owner.imageManager.clear(false);
      // The text is cleared only when the owner's comment id equals the string "0"; any other id
      // keeps the typed text.
      if ((this.handler.owner.textCallback != null) && (StringUtils.equals(this.handler.owner.getCommentId(), "0")))
        this.handler.owner.textCallback.onTextReady("");
      if ((this.handler.owner.activity instanceof VipMessageCenterActivity))
        this.handler.owner.refreshCommentList(this.handler.owner.getArticleId(), this.handler.owner.getArticleItemId(), this.handler.owner.getCommentId());
      else
        this.handler.owner.refreshCommentList(this.handler.owner.getArticleId(), this.handler.owner.getArticleItemId(), this.handler.owner.getCommentId());
      // A showType of 1 resets the input when keepVisible is set and hides it otherwise. A value
      // of 2 hides the input view. Values of 3 and above leave the view as it is.
      if (this.handler.owner.showType == 1)
      {
        if (this.handler.owner.keepVisible)
          this.handler.owner.resetInputView();
        else
          this.handler.owner.setVisible(false);
      }
      else if (this.handler.owner.showType == 2)
      {
        this.handler.owner.hideInputView();
      }
      else if (this.handler.owner.showType == 3)
      {
      }
    }
    // The finish listener hears every outcome, after the owner's state has been updated.
    if (this.handler.owner.finishListener != null)
      this.handler.owner.finishListener.onFinished(result, success);
  }

  @Override
  public ActionMessage doUpload()
    throws HttpException, ApiException
  {
    ImageUploader imageUploader = new ImageUploader();
    // When the image uploader returns a message, that message becomes the result and
    // commentArticle is never called.
    ActionMessage message = imageUploader.upload(this.handler.owner.zhiyueModel, this.draft.getImages());
    if (message == null)
      message = this.handler.owner.zhiyueModel.commentArticle(this.draft.getArticleId(), this.draft.getArticleItemId(), this.draft.getCommentId(), this.draft.getPostText(), false, imageUploader.uploadedImageIds, this.draft.getCommentType(), this.draft.getAreaId(), this.draft.getEntry());
    return message;
  }

  final TextImageCommentDraft draft;
  final InputController.CommentSender handler;
}
