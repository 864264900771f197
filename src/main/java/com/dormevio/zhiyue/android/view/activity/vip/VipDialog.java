/*
 * Builds the remark dialog for one order: it shows the order id as the title, fills the input with
 * the current remark and wires the save button to VipRemarkSaveClickListener. That listener and
 * VipRemarkSaveCallback read the package-visible fields kept here.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;

/**
 * Edits an order's remark (kept in its data map under "remark"); once the server has stored it,
 * the listener hears onOrderChanged and the dialog closes.
 */
public class VipDialog extends Dialog {
    final Activity activity;
    final OrderOrderMeta order;
    final VipDialogListener listener;
    final EditText remarkInput;

    public interface VipDialogListener {
        void onOrderChanged();
    }

    public VipDialog(Activity activity, OrderOrderMeta order, VipDialogListener listener) {
        super(activity, R.style.common_dialog);
        this.activity = activity;
        this.order = order;
        this.listener = listener;
        // setContentView must come before the findViewById calls that follow, which search this
        // content.
        setContentView(R.layout.dialog_vip_order);
        ((TextView) findViewById(R.id.order_title)).setText(order.getOrderId());
        remarkInput = findViewById(R.id.order_remark_input);
        // A missing data map and a missing remark both give an empty input; a remark that is not a
        // string is shown through toString, so 5 shows as "5".
        Object remark = order.getData() == null ? null : order.getData().get("remark");
        remarkInput.setText(remark == null ? "" : remark.toString());
        findViewById(R.id.order_remark_save).setOnClickListener(new VipRemarkSaveClickListener(this));
    }
}
