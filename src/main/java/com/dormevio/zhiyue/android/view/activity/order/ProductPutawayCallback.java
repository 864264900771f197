/*
 * Handles the result of the single-product updateProducts request with the flag false, started by
 * ProductPutawayClickListener. It toggles the header progress and the edit control around the
 * request. On success it shows the online toast and sets the clicked view's text_product_putaway
 * label to btn_product_undercarriage. It also resets the holder's selection, refreshes the bottom
 * bar and redraws the list.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

import java.util.HashMap;

class ProductPutawayCallback implements AsyncTaskHelper.ActionCallback {

    final ProductPutawayClickListener owner;
    /**
     * Clicked view from the listener; the label is looked up inside it.
     */
    final View view;
    ProductPutawayCallback(ProductPutawayClickListener owner,View view) {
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

        // On any failure the label keeps the value the listener set when the click happened.
        if (e == null && message != null && message.getCode() == 0) {
            owner.holder.activity.showToast(R.string.online_success);

            ((TextView) view.findViewById(R.id.text_product_putaway)).setText(R.string.btn_product_undercarriage);

            owner.holder.checkedItems = new HashMap<Integer, Boolean>();
            owner.holder.activity.updateBottomBar();
            // Redraws the rows from the adapter's current data instead of reloading the products.
            owner.holder.activity.adapter.notifyDataSetChanged();
        } else {
            // Error text is action_fail followed by the exception and server messages, each only
            // if present.
            owner.holder.activity.showError(owner.holder.activity.getString(R.string.action_fail)
                    + (e != null ? e.getMessage() : "")
                    + (message != null ? message.getMessage() : ""));
        }
    }
}
