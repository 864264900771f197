/*
 * Runs the model's draft delete and rename calls as AsyncTaskHelper tasks. Each task gets a new
 * DraftActionResult that funnels its outcome to the caller's callback. The service itself holds
 * only the model.
 */
package com.dormevio.zhiyue.android.service.draft;

import com.dormevio.zhiyue.android.api.model.meta.ActionMessage;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

/**
 * The user's drafts on the server. Each action runs in the background and its callback hears the
 * server's answer on the main thread; a failed request answers code -1 with its message.
 */
public class DraftService {
    public interface ActionCallback {
        void onAction(ActionMessage am);
    }

    final ZhiyueModel zhiyueModel;

    public DraftService(ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
    }

    public void delete(final String draftId, ActionCallback callback) {
        // The lambda defers the model call to the task; DraftActionResult then hands the callback
        // either the server's message or a code -1 message.
        AsyncTaskHelper.run(() -> zhiyueModel.deleteDraft(draftId), new DraftActionResult(callback));
    }

    public void update(final String draftId, final String title, ActionCallback callback) {
        // The title goes to the model as given; this code does not check it for null or empty
        // text.
        AsyncTaskHelper.run(() -> zhiyueModel.updateDraft(draftId, title), new DraftActionResult(callback));
    }
}
