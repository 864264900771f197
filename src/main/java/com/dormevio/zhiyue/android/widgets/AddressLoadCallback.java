/*
 * Callback for the address list request made by AddressPageController.loadAddresses, showing the
 * page's spinner while it runs.
 */
package com.dormevio.zhiyue.android.widgets;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.AddressDetailMeta;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

import java.util.List;

/* 地址列表加载监听器: shows the loaded addresses, or the error */
class AddressLoadCallback implements AsyncTaskHelper.ActionCallback {
    final AddressPageController owner;

    AddressLoadCallback(AddressPageController owner) {
        this.owner = owner;
    }

    @Override
    public void onBegin() {
        this.owner.showLoading();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handle(Exception error, Object result, int what) {
        // The spinner is hidden in both cases; on success the result is cast to a list of
        // AddressDetailMeta and handed to the page's AddressListManager.
        this.owner.hideLoading();
        if (error != null) {
            this.owner.showError(error.getMessage());
        } else {
            this.owner.manager.setAddresses((List<AddressDetailMeta>) result);
        }
    }
}
