/*
 * Turns an IME send or done action into a text comment draft and hands it to DraftUploadService.
 * Nothing happens when the controller disallows comments. When the login prompt is shown, the
 * action counts as handled and nothing is sent.
 */
package com.dormevio.zhiyue.android.view.widget;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dormevio.zhiyue.android.model.meta.draft.TextCommentDraft;
import com.dormevio.zhiyue.android.service.draft.DraftUploadService;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.helper.LoginChecker;

class TextCommentEditorActionListener
  implements TextView.OnEditorActionListener
{
  TextCommentEditorActionListener(InputController owner)
  {
    this.owner = owner;
  }

  @Override
  public boolean onEditorAction(TextView textView, int actionId, KeyEvent event)
  {
    boolean handled = false;
    if (this.owner.canComment())
    {
      // A true result from showLoginIfNeeded consumes the action without sending anything.
      if (LoginChecker.showLoginIfNeeded(this.owner.zhiyueModel.getUser(), this.owner.activity))
      {
        handled = true;
      }
      else if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE)
      {
        // Other actions fall through and return false.
        String text = textView.getText().toString();
        // Blank or whitespace-only text shows a toast and returns false, leaving the editor's
        // default handling in place.
        if (StringUtils.isNotBlank(text))
        {
          // The draft is stamped with the current time and takes the controller's target article,
          // item and comment ids. The area id is set separately below.
          TextCommentDraft draft = new TextCommentDraft(System.currentTimeMillis(), this.owner.commentTarget.articleId, this.owner.commentTarget.articleItemId, this.owner.commentTarget.commentId, text, false, 0);
          draft.setAreaId(this.owner.areaId);
          // A sent draft returns true; the edit text is not cleared here.
          DraftUploadService.upload(this.owner.activity, draft, false);
          handled = true;
        }
        else
        {
          ToastUtils.show(this.owner.activity, "评论内容不能为空");
        }
      }
    }
    return handled;
  }

  final InputController owner;
}
