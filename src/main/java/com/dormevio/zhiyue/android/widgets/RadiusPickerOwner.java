/*
 * Listener for the radius popup that answers OK by requesting the service radius list through the
 * popup's service.
 */
package com.dormevio.zhiyue.android.widgets;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;

/**
 * Hears the radius picker's OK: takes the server's radius list, from which ServiceRadiusHandler
 * saves the entry under the picker's wheel.
 */
class RadiusPickerOwner implements RadiusPickerPopup.RadiusSelectListener {
    final RadiusPickerPopup host;

    RadiusPickerOwner(RadiusPickerPopup host) {
        this.host = host;
    }

    @Override
    public void onRadiusSelected(IdNameMeta selectedRadius) {
        // The handler keeps this owner, through which it reaches the popup.
        this.host.service.getServiceRadiusList(new ServiceRadiusHandler(this));
    }
}
