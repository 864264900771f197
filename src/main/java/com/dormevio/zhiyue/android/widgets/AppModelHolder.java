/*
 * Static holder for the ZhiyueModel; null until an AddressPageController has been constructed.
 */
package com.dormevio.zhiyue.android.widgets;

import com.dormevio.zhiyue.android.model.ZhiyueModel;

/**
 * The app's model for the widgets' listeners; AddressPageController sets it when it opens.
 */
final class AppModelHolder {
    static ZhiyueModel zhiyueModel;

    private AppModelHolder() {
    }
}
