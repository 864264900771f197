/*
 * Handles a tap on a row's info area in selection mode. It makes that row the only checked
 * position, redraws the list and passes the row's address to the manager's select listener if one
 * is set.
 */
package com.dormevio.zhiyue.android.widgets;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMeta;
import com.dormevio.zhiyue.android.widgets.AddressListManager.AddressAdapter;

class AddressSelectClickListener implements View.OnClickListener {
    final AddressAdapter adapter;
    final int position;
    final AddressDetailMeta address;

    AddressSelectClickListener(AddressAdapter adapter, int position, AddressDetailMeta address) {
        this.adapter = adapter;
        this.position = position;
        this.address = address;
    }

    @Override
    public void onClick(View v) {
        // Clearing first keeps at most one checked entry; the redraw then unchecks every other
        // row's radio.
        adapter.manager.checkedPositions.clear();
        adapter.manager.checkedPositions.put(this.position, true);
        adapter.manager.adapter.notifyDataSetChanged();
        if (adapter.manager.selectListener != null) {
            adapter.manager.selectListener.onAddressSelected(this.address);
        }
    }
}
