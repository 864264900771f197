/*
 * Receives the result of the batch request sent by BatchOfflineClickListener and updates the
 * shared ShopProductListActivity. onBegin shows the header progress view and disables the edit
 * control while the request runs. onResult restores both. On success it clears the selection,
 * refreshes the bottom bar and reloads the list; otherwise it shows an error.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

import java.util.HashMap;

class BatchOfflineCallback implements AsyncTaskHelper.ActionCallback {
    /**
     * Listener that started the request; each step updates its activity field.
     */
    final BatchOfflineClickListener owner;

    BatchOfflineCallback(BatchOfflineClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        // Casts the untyped result to ActionMessage before delegating, so a result of any other
        // type throws ClassCastException here.
        onResult(e, (ActionMessage) data, count);
    }

    @Override
    public void onBegin() {
        owner.activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
        owner.activity.findViewById(R.id.text_item_edit).setEnabled(false);
    }

    public void onResult(Exception e, ActionMessage message, int count) {
        owner.activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
        owner.activity.findViewById(R.id.text_item_edit).setEnabled(true);

        // Success needs all three checks to pass: no exception, a message, and code 0. Any other
        // outcome goes to the error branch.
        if (e == null && message != null && message.getCode() == 0) {
            owner.activity.showToast(R.string.offline_success);
            // A fresh empty map drops every checked position, so updateBottomBar and the reload
            // run with nothing selected.
            owner.activity.checkedItems = new HashMap<Integer, Boolean>();
            owner.activity.updateBottomBar();
            owner.activity.reloadProducts();
        } else {
            // The error text is the action_fail string followed by the exception message and the
            // server message. Each of these is skipped when it is absent.
            owner.activity.showError(owner.activity.getString(R.string.action_fail)
                    + (e != null ? e.getMessage() : "")
                    + (message != null ? message.getMessage() : ""));
        }
    }
}
