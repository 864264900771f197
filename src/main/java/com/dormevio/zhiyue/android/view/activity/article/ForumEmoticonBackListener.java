/*
 * On back in the emoticon text field, closes the input panel, makes the text view non-focusable
 * and resets the forum activity's input.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.utils.emoticon.meta.EmoticonTextEdit;

class ForumEmoticonBackListener implements EmoticonTextEdit.OnBackListener {
    final ArticleForumActivity activity;

    ForumEmoticonBackListener(ArticleForumActivity articleForumActivity) {
        activity = articleForumActivity;
    }

    public void onBack() {
        activity.inputController.setPanelShown(false);
        // Dropping focusability takes the text view out of focus, so it stops holding input until
        // it is made focusable again.
        activity.findViewById(R.id.text).setFocusable(false);
        activity.resetInput();
    }
}
