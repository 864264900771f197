/*
 * Static entry point for editing a community draft's title in a dialog, with a nested listener
 * type for the address reported on success.
 */
package com.dormevio.zhiyue.android.view.activity.community;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.EditText;

import com.dormevio.zhiyue.android.model.ZhiyueModel;

/**
 * Edits a community post (a draft) in place: a dialog takes its new title, the server keeps it,
 * and the listener hears the post's address.
 */
public class CommunityHelper {
    public interface OnDoneListener {
        void onDone(String url);
    }

    /**
     * The EditText starts with the current title and is handed to the save listener, which reads
     * it only when save is tapped; cancel has no listener and just closes the dialog.
     */
    public static void edit(Activity activity, ZhiyueModel zhiyueModel, String draftId, String title, OnDoneListener listener) {
        EditText titleEdit = new EditText(activity);
        titleEdit.setText(title);
        new AlertDialog.Builder(activity).setTitle("编辑").setView(titleEdit)
                .setPositiveButton("保存", new CommunityEditConfirmListener(activity, zhiyueModel, draftId, titleEdit, listener))
                .setNegativeButton("取消", null).show();
    }
}
