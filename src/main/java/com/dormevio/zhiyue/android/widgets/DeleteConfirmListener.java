/*
 * Runs when the delete confirmation dialog's listener fires. It sends the delete request for the
 * stored address id through the manager's shared service, with DeleteAddressCallback handling the
 * result.
 */
package com.dormevio.zhiyue.android.widgets;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.dormevio.zhiyue.android.widgets.AddressListManager.AddressAdapter;

class DeleteConfirmListener implements ConfirmDialog.ConfirmDialogListener {
    final AddressAdapter adapter;
    final String addressId;

    DeleteConfirmListener(AddressAdapter adapter, String addressId) {
        this.adapter = adapter;
        this.addressId = addressId;
    }

    @Override
    public void onClick(View v) {
        this.adapter.manager.service.deleteAddress(this.addressId, new DeleteAddressCallback(this));
    }
}
