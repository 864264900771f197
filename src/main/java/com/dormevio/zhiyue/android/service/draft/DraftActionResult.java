/*
 * Turns a background task's outcome into a single ActionMessage and passes it to a DraftService
 * callback.
 */
package com.dormevio.zhiyue.android.service.draft;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

class DraftActionResult implements AsyncTaskHelper.ActionCallback {
    final DraftService.ActionCallback callback;

    DraftActionResult(DraftService.ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onBegin() {
    }

    @Override
    public void handle(Exception e, Object data, int count) {
        // An exception becomes code -1 with the exception's message. Null data with no exception
        // becomes code -1 with an empty message. Otherwise data is cast to ActionMessage, which
        // throws if it is of another type.
        ActionMessage am = e != null || data == null ? new ActionMessage(-1, e == null ? "" : e.getMessage()) : (ActionMessage) data;
        callback.onAction(am);
    }
}
