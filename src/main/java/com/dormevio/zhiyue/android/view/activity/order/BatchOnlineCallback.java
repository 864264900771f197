/*
 * Handles the result of the batch request from BatchOnlineClickListener on
 * ShopProductListActivity. onBegin shows the header progress and disables the edit control.
 * onResult undoes that. With a zero result code and no exception, it clears the selection and
 * reloads the products; on any other outcome it shows an error built from both messages.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

import java.util.HashMap;

class BatchOnlineCallback implements AsyncTaskHelper.ActionCallback {
    final BatchOnlineClickListener owner;

    BatchOnlineCallback(BatchOnlineClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        // Casts the untyped result to ActionMessage; a result of another type throws here.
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

        if (e == null && message != null && message.getCode() == 0) {
            owner.activity.showToast(R.string.online_success);
            // The new map is also handed to the adapter, so the adapter and the activity read the
            // same empty selection. Without this the adapter would keep the old checked state.
            owner.activity.checkedItems = new HashMap<Integer, Boolean>();
            owner.activity.adapter.selected = owner.activity.checkedItems;
            owner.activity.updateBottomBar();
            owner.activity.reloadProducts();
        } else {
            // An absent exception or message adds nothing to the error text.
            owner.activity.showError(owner.activity.getString(R.string.action_fail)
                    + (e != null ? e.getMessage() : "")
                    + (message != null ? message.getMessage() : ""));
        }
    }
}
