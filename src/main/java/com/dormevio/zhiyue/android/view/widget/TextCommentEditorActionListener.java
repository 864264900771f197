package com.dormevio.zhiyue.android.view.widget;

import android.view.KeyEvent;
import android.widget.TextView;

import com.dormevio.zhiyue.android.model.meta.draft.TextCommentDraft;
import com.dormevio.zhiyue.android.service.draft.DraftUploadService;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.helper.LoginChecker;

class TextCommentEditorActionListener
  implements TextView.OnEditorActionListener
{
  TextCommentEditorActionListener(InputController paramInputController)
  {
    this.owner = paramInputController;
  }

  @Override
  public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
  {
    boolean bool = false;
    // Returns true when the login prompt shows or a draft is queued. It returns false otherwise,
    // including after the empty-text toast.
    if (this.owner.canComment())
    {
      if (LoginChecker.showLoginIfNeeded(this.owner.zhiyueModel.getUser(), this.owner.activity))
      {
        bool = true;
      }
      else if ((paramInt == 4) || (paramInt == 6))
      {
        // Only action codes 4 (IME_ACTION_SEND) and 6 (IME_ACTION_DONE) reach here. Other actions
        // fall through and return false.
        String str = paramTextView.getText().toString();
        if (StringUtils.isNotBlank(str))
        {
          // The draft is stamped with the current time and the owner's comment target.
          // DraftUploadService uploads it, not this listener.
          TextCommentDraft localTextCommentDraft = new TextCommentDraft(System.currentTimeMillis(), this.owner.commentTarget.articleId, this.owner.commentTarget.articleItemId, this.owner.commentTarget.commentId, str, false, 0);
          localTextCommentDraft.setAreaId(this.owner.areaId);
          DraftUploadService.upload(this.owner.activity, localTextCommentDraft, false);
          bool = true;
        }
        else
        {
          ToastUtils.show(this.owner.activity, "评论内容不能为空");
        }
      }
    }
    return bool;
  }

  final InputController owner;
}
