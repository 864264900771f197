/*
 * Handles the result of a delete request sent by DeleteConfirmListener. It reaches the list
 * manager through owner.adapter.manager to show and hide its loader and to report to its
 * AddressChangeListener.
 */
package com.dormevio.zhiyue.android.widgets;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

/* 删除地址监听器 */
class DeleteAddressCallback implements AsyncTaskHelper.ActionCallback {
    final DeleteConfirmListener owner;

    DeleteAddressCallback(DeleteConfirmListener owner) {
        this.owner = owner;
    }

    @Override
    public void handle(Exception error, Object result, int what) {
        // The result is cast to ActionMessage, so the request must deliver one or null.
        onResult(error, (ActionMessage) result, what);
    }

    @Override
    public void onBegin() {
        if (this.owner.adapter.manager.loadingIndicator != null) {
            this.owner.adapter.manager.loadingIndicator.showLoading();
        }
    }

    public void onResult(Exception error, ActionMessage actionMessage, int what) {
        // The loader is hidden before any branching, so it is cleared on every outcome.
        if (this.owner.adapter.manager.loadingIndicator != null) {
            this.owner.adapter.manager.loadingIndicator.hideLoading();
        }
        if (error == null && actionMessage != null) {
            // Code 0 counts as success; any other code passes the server's message on. With no
            // changeListener set, nothing is reported either way.
            switch (actionMessage.getCode()) {
                case 0:
                    // 操作成功
                    if (this.owner.adapter.manager.changeListener != null) {
                        this.owner.adapter.manager.changeListener.onChangeSuccess();
                    }
                    break;
                default:
                    if (this.owner.adapter.manager.changeListener != null) {
                        this.owner.adapter.manager.changeListener.onChangeError(actionMessage.getMessage());
                    }
                    break;
            }
        } else {
            // A failed request or a null result reports onChangeError with a null message.
            if (this.owner.adapter.manager.changeListener != null) {
                this.owner.adapter.manager.changeListener.onChangeError(null);
            }
        }
    }

}
