/*
 * Handles the result of a set-default request started by AddressAdapter.setDefaultAddress. It
 * shows the manager's loader while the request runs and reports the outcome to the manager's
 * AddressActionListener.
 */
package com.dormevio.zhiyue.android.widgets;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;
import com.dormevio.zhiyue.android.widgets.AddressListManager.AddressAdapter;

class SetDefaultAddressCallback implements AsyncTaskHelper.ActionCallback {
    final AddressAdapter adapter;

    SetDefaultAddressCallback(AddressAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handle(Exception error, Object result, int what) {
        // The result is cast to ActionMessage, so the request must deliver one or null.
        onResult(error, (ActionMessage) result, what);
    }

    @Override
    public void onBegin() {
        if (this.adapter.manager.loadingIndicator != null) {
            this.adapter.manager.loadingIndicator.showLoading();
        }
    }

    public void onResult(Exception error, ActionMessage actionMessage, int what) {
        // The loader is hidden before any branching, so it is cleared on every outcome.
        if (this.adapter.manager.loadingIndicator != null) {
            this.adapter.manager.loadingIndicator.hideLoading();
        }
        if (error == null && actionMessage != null) {
            // Code 0 counts as success; any other code passes the server's message to
            // onActionError. With no actionListener set, every outcome goes unreported.
            switch (actionMessage.getCode()) {
                case 0:
                    // 操作成功
                    if (this.adapter.manager.actionListener != null) {
                        this.adapter.manager.actionListener.onSuccess();
                    }
                    break;
                default:
                    if (this.adapter.manager.actionListener != null) {
                        this.adapter.manager.actionListener.onActionError(actionMessage.getMessage());
                    }
                    break;
            }
        } else {
            // A failed request or a null result reports onActionError with a null message.
            if (this.adapter.manager.actionListener != null) {
                this.adapter.manager.actionListener.onActionError(null);
            }
        }
    }

}
