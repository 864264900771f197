/*
 * Restores the host activity window's alpha to 1.0 when the radius popup closes, undoing the 0.7
 * dimming set by RadiusPickerPopup.show. owner.context must be an Activity.
 */
package com.dormevio.zhiyue.android.widgets;

import android.app.Activity;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * popup div 隐藏监听
 */
class PopupDismissListener implements PopupWindow.OnDismissListener {
    final RadiusPickerPopup owner;

    PopupDismissListener(RadiusPickerPopup owner) {
        this.owner = owner;
    }
    @Override
    public void onDismiss() {
        WindowManager.LayoutParams attributes = ((Activity) owner.context).getWindow().getAttributes();
        attributes.alpha = 1.0f;
        ((Activity) owner.context).getWindow().setAttributes(attributes);
    }
}
