/*
 * Uploads a recorded audio comment for an audio sender and reports the outcome to the owning input
 * controller. doUpload sends the draft's audio file with its duration, text and ids, then wraps
 * the returned comment in an ActionMessage. onCommentFinished notifies the finish listener first.
 * It then hides or resets the input view according to the owner's showType.
 */
package com.dormevio.zhiyue.android.view.widget;

import com.dormevio.zhiyue.android.api.client.ApiErrors.ApiException;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.meta.article.ArticleComment;
import com.dormevio.zhiyue.android.model.meta.draft.AudioCommentDraft;
import com.dormevio.zhiyue.android.utils.json.JsonUtils;
import com.dormevio.zhiyue.android.view.helper.CommentUploadTask.CommentUploadCallback;

import org.apache.http.HttpException;

class AudioCommentUploadCallback
  implements CommentUploadCallback
{
  AudioCommentUploadCallback(InputController.AudioCommentSender uploader, AudioCommentDraft audioDraft)
  {
    this.uploader = uploader;
    this.audioDraft = audioDraft;
  }

  @Override
  public void onCommentFinished(boolean success, ActionMessage result)
  {
    // The listener runs before the view changes, and on failure as well as success. The view is
    // reset or hidden whatever the outcome.
    if (this.uploader.owner.finishListener != null)
      this.uploader.owner.finishListener.onFinished(result, success);
    if (this.uploader.owner.showType == 1)
    {
      if (this.uploader.owner.keepVisible)
        this.uploader.owner.resetInputView();
      else
        this.uploader.owner.setVisible(false);
    }
    else if (this.uploader.owner.showType == 2)
    {
      this.uploader.owner.hideInputView();
    }
    else if (this.uploader.owner.showType == 3)
    {
    }
  }

  @Override
  public ActionMessage doUpload()
    throws HttpException, ApiException
  {
    // The area id comes from the owner, not from the draft.
    ArticleComment comment = this.uploader.owner.zhiyueModel.uploadAudio(this.audioDraft.getAudioFile(), this.audioDraft.getCommentType(), this.audioDraft.getDuration(), this.audioDraft.getArticleId(), this.audioDraft.getCommentId(), this.audioDraft.getPostText(), this.uploader.owner.areaId, this.audioDraft.getEntry());
    ActionMessage message;
    if (comment == null)
    {
      // A null comment becomes code -1 with a failure text.
      message = new ActionMessage(-1, "上传失败");
    }
    else
    {
      message = new ActionMessage(0, "上传成功");
      try
      {
        // The created comment is attached as JSON. If serializing fails, the message still carries
        // code 0, just without the extra.
        message.setExtra(JsonUtils.toJson(comment));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
    }
    return message;
  }

  final AudioCommentDraft audioDraft;
  final InputController.AudioCommentSender uploader;
}
