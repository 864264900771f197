/*
 * Handles the result of a batch request made through BatchOperationHelper and updates that
 * helper's activity. onBegin shows the header progress view and disables the edit control while
 * the request runs. onResult re-enables them, then either resets the selection, refreshes the
 * bottom bar and reloads the products, or shows an error.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

import java.util.HashMap;

class BatchUntopCallback implements AsyncTaskHelper.ActionCallback {
    final BatchOperationHelper owner;

    BatchUntopCallback(BatchOperationHelper owner) {
        this.owner = owner;
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        // Casts the untyped result to ActionMessage before delegating.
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

        // Only a missing exception, together with a non-null message whose code is 0, counts as
        // success.
        if (e == null && message != null && message.getCode() == 0) {
            owner.activity.showToast(R.string.untop_success);
            owner.activity.checkedItems = new HashMap<>();
            // The new empty map is shared with the adapter, so both see no checked rows.
            owner.activity.adapter.selected = owner.activity.checkedItems;
            owner.activity.updateBottomBar();
            owner.activity.reloadProducts();
        } else {
            // Builds the error from action_fail plus whichever of the exception and server
            // messages are present.
            owner.activity.showError(owner.activity.getString(R.string.action_fail)
                    + (e != null ? e.getMessage() : "")
                    + (message != null ? message.getMessage() : ""));
        }
    }
}
