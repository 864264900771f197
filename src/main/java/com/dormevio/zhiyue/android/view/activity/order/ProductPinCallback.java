/*
 * Handles the result of the single-product request started by ProductPinClickListener. onBegin
 * shows the header progress and disables the edit control on the holder's activity. onResult
 * restores them. On success it relabels the clicked row's button, clears the holder's selection
 * and redraws the list through the adapter rather than reloading the products.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

import java.util.HashMap;

class ProductPinCallback implements AsyncTaskHelper.ActionCallback {
    final ProductPinClickListener owner;
    /**
     * The clicked view, kept so that its text_product_putaway label can be changed once the
     * request finishes.
     */
    final View view;

    ProductPinCallback(ProductPinClickListener owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        // Casts the untyped result to ActionMessage before delegating.
        onResult(e, (ActionMessage) data, count);
    }

    @Override
    public void onBegin() {
        owner.holder.activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
        owner.holder.activity.findViewById(R.id.text_item_edit).setEnabled(false);
    }

    public void onResult(Exception e, ActionMessage message, int count) {
        owner.holder.activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
        owner.holder.activity.findViewById(R.id.text_item_edit).setEnabled(true);

        // Success means no exception, a non-null message and code 0; only then is the label
        // changed.
        if (e == null && message != null && message.getCode() == 0) {
            owner.holder.activity.showToast(R.string.offline_success);
            ((TextView) view.findViewById(R.id.text_product_putaway)).setText(R.string.btn_product_putaway);
            // Only the holder's checkedItems field is reassigned. notifyDataSetChanged then
            // redraws the rows without fetching them again.
            owner.holder.checkedItems = new HashMap<Integer, Boolean>();
            owner.holder.activity.updateBottomBar();
            owner.holder.activity.adapter.notifyDataSetChanged();
        } else {
            // Error text is action_fail plus whichever of the exception and server messages exist.
            owner.holder.activity.showError(owner.holder.activity.getString(R.string.action_fail)
                    + (e != null ? e.getMessage() : "")
                    + (message != null ? message.getMessage() : ""));
        }
    }
}
