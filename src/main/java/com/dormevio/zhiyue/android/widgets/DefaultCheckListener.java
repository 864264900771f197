/*
 * Forwards a change to a row's default checkbox to AddressAdapter.setDefaultAddress. It passes the
 * row's address id and that checkbox, which the method then makes clickable or not.
 */
package com.dormevio.zhiyue.android.widgets;

import android.widget.CompoundButton;

import com.dormevio.zhiyue.android.widgets.AddressListManager.AddressAdapter;
import com.dormevio.zhiyue.android.widgets.AddressListManager.AddressViewHolder;

class DefaultCheckListener implements CompoundButton.OnCheckedChangeListener {
    final AddressAdapter adapter;
    final String addressId;
    final AddressViewHolder holder;

    DefaultCheckListener(AddressAdapter adapter, String addressId, AddressViewHolder holder) {
        this.adapter = adapter;
        this.addressId = addressId;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Fires for every change, unchecking included; only a change to checked sends a request.
        adapter.setDefaultAddress(this.addressId, isChecked, this.holder.defaultCheckBox);
    }
}
