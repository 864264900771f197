/*
 * Turns a share result into a toast on the article screen: the server's message, or a fixed
 * failure text when the result is null.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.helper.ShareHelper;

class ArticleShareCallback implements ShareHelper.ShareCallback {
    final ArticleActivityFrame frame;

    ArticleShareCallback(ArticleActivityFrame frame) {
        this.frame = frame;
    }

    @Override
    public void onShareFinished(ActionMessage result) {
        ToastUtils.show(frame.owner, result == null ? "分享失败" : result.getMessage());
    }
}
