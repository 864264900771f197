/*
 * Handles the result of deleting a draft. A code of 0 sets the owner's deleted flag and shows a
 * success toast; any other code shows the message from the result.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.service.draft.DraftService;
import com.dormevio.zhiyue.android.utils.ToastUtils;

class DraftDeleteCallback implements DraftService.ActionCallback {
    final DraftMenuListener parentHolder;
    DraftDeleteCallback(DraftMenuListener menuListener) {
        parentHolder = menuListener;
    }
    @Override
    public void onAction(com.dormevio.zhiyue.android.api.model.meta.ActionMessage result) {
        // Only code 0 counts as success, so the deleted flag stays as it was on any other code.
        if (result.getCode() == 0) {
            parentHolder.parent.owner.deleted = true;
            ToastUtils.show(parentHolder.parent.owner.getActivity(), "删除成功");
        } else {
            ToastUtils.show(parentHolder.parent.owner.getActivity(), result.getMessage());
        }
    }
}
