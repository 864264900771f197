/*
 * Opens the address editor when a row's info area is tapped in edit mode, by calling the adapter's
 * openEditor with the address captured when the row was bound.
 */
package com.dormevio.zhiyue.android.widgets;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMeta;
import com.dormevio.zhiyue.android.widgets.AddressListManager.AddressAdapter;

class AddressManageClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final AddressDetailMeta address;

    AddressManageClickListener(AddressAdapter adapter, AddressDetailMeta address) {
        this.adapter = adapter;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        adapter.openEditor(this.address);
    }
}
