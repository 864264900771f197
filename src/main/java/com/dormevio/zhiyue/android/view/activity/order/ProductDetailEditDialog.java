/*
 * Small dialog that collects a new product's text fields for an item. One shared TextWatcher
 * copies all five edit boxes into the dialog's product fields after any change, so those fields
 * track the boxes once anything is typed. The edit button's listener gets the holder, which leads
 * it to the dialog, its item id and the current values.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.app.Dialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.dormevio.zhiyue.android.R;

/**
 * A new product's first fields (title, description, price, stock, spec) for the shop's item; its
 * edit button carries them on to the product editor.
 */
public class ProductDetailEditDialog extends Dialog {
    final Activity activity;
    final String itemId;
    /**
     * The product fields start empty rather than null, so reading one before any typing gives an
     * empty string.
     */
    String productTitle = "";
    String productDesc = "";
    String productPrice = "";
    String productStock = "";
    String productImages = "";
    String productSpec = "";

    public ProductDetailEditDialog(Activity activity, String itemId) {
        super(activity, R.style.common_dialog);
        this.activity = activity;
        this.itemId = itemId;
        setContentView(R.layout.dialog_product_detail_edit);
        // The holder must be built after setContentView, since it looks its edit boxes up in the
        // dialog's layout and would find none before it.
        findViewById(R.id.btn_product_detail_edit).setOnClickListener(new ProductDetailEditClickListener(new ProductDetailEditDialogHolder(this)));
    }

    /**
     * One watcher is registered on all five boxes and keeps references to them, so it can reread
     * every value on each change.
     */
    static class ProductDetailEditDialogHolder implements TextWatcher {
        final ProductDetailEditDialog dialog;
        final EditText title;
        final EditText desc;
        final EditText price;
        final EditText stock;
        final EditText spec;

        ProductDetailEditDialogHolder(ProductDetailEditDialog dialog) {
            this.dialog = dialog;
            title = watch(R.id.edit_product_title);
            desc = watch(R.id.edit_product_desc);
            price = watch(R.id.edit_product_price);
            stock = watch(R.id.edit_product_stock);
            spec = watch(R.id.edit_product_spec);
        }

        /**
         * Finds a box by id in the dialog, registers this holder as its watcher and returns the
         * box for the matching field.
         */
        private EditText watch(int id) {
            EditText editText = dialog.findViewById(id);
            editText.addTextChangedListener(this);
            return editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        /**
         * The callback doesn't say which box changed, so all five are reread; typing 9 into an
         * empty price box sets productPrice to "9" and rewrites the other four with their
         * unchanged text.
         */
        @Override
        public void afterTextChanged(Editable s) {
            dialog.productTitle = title.getText().toString();
            dialog.productDesc = desc.getText().toString();
            dialog.productPrice = price.getText().toString();
            dialog.productStock = stock.getText().toString();
            dialog.productSpec = spec.getText().toString();
        }
    }
}
