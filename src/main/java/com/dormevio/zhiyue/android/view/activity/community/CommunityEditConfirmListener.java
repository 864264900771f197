/*
 * Handles the save button of the community edit dialog. It trims the typed title, refuses a blank
 * one with a toast, and otherwise asks DraftService to update the draft; CommunityUpdateCallback
 * then reports the server's answer to the listener.
 */
package com.dormevio.zhiyue.android.view.activity.community;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.service.draft.DraftService;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;

class CommunityEditConfirmListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final ZhiyueModel zhiyueModel;
    final String draftId;
    final EditText titleEdit;
    final CommunityHelper.OnDoneListener listener;

    CommunityEditConfirmListener(Activity activity, ZhiyueModel zhiyueModel, String draftId, EditText titleEdit, CommunityHelper.OnDoneListener listener) {
        this.activity = activity;
        this.zhiyueModel = zhiyueModel;
        this.draftId = draftId;
        this.titleEdit = titleEdit;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Trimming first means a title of only spaces counts as blank and is never sent.
        String title = titleEdit.getText().toString().trim();
        if (StringUtils.isBlank(title)) {
            ToastUtils.show(activity, "标题不能为空");
            return;
        }
        // A new DraftService is made for each click over the shared model, and its answer goes to
        // a callback holding the same activity and listener.
        new DraftService(zhiyueModel).update(draftId, title, new CommunityUpdateCallback(activity, listener));
    }
}
