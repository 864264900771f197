/*
 * Leaves the product detail dialog for OrderProductDetailEditActivity, filling the editor from the
 * product fields held on the dialog, and then dismisses the dialog. The dialog is reached through
 * the holder's dialog field.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class ProductDetailEditClickListener implements View.OnClickListener {
    final ProductDetailEditDialog.ProductDetailEditDialogHolder dialogRef;

    ProductDetailEditClickListener(ProductDetailEditDialog.ProductDetailEditDialogHolder dialogRef) {
        this.dialogRef = dialogRef;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Every product field is read before dismiss runs, so the values are taken while the
        // dialog is still open; null fills the second slot, and true and 1 are passed as given.
        OrderProductDetailEditActivity.start(dialogRef.dialog.activity, null, dialogRef.dialog.itemId, dialogRef.dialog.productTitle, dialogRef.dialog.productDesc, dialogRef.dialog.productPrice,
                dialogRef.dialog.productStock, dialogRef.dialog.productImages, dialogRef.dialog.productSpec, true, 1);
        dialogRef.dialog.dismiss();
        NBSEventTraceEngine.onClickEventExit();
    }
}
