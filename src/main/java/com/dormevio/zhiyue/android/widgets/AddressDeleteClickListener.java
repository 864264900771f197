/*
 * Click handler for a row's delete control in edit mode. It holds that row's address id and passes
 * it to the adapter's confirmDelete, which asks for confirmation first.
 */
package com.dormevio.zhiyue.android.widgets;

import android.view.View;

import com.dormevio.zhiyue.android.widgets.AddressListManager.AddressAdapter;

class AddressDeleteClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final String addressId;

    AddressDeleteClickListener(AddressAdapter adapter, String addressId) {
        this.adapter = adapter;
        this.addressId = addressId;
    }

    @Override
    public void onClick(View v) {
        adapter.confirmDelete(this.addressId);
    }
}
