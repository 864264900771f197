/*
 * Runs model.saveContact on a worker thread through an anonymous AsyncTaskHelper and adapts its
 * ActionCallback to SaveContactCallback, casting the result to Contact. onBegin reaches the
 * callback on the calling thread before the save starts; onSaveFinished comes on the main thread.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.user.Contact;

/**
 * Saves the user's contact (name and phone) at the server and reports the saved contact.
 */
public class SaveContactTask {
    public interface SaveContactCallback {
        void onBegin();

        void onSaveFinished(Exception exception, Contact contact);
    }

    private final ZhiyueModel zhiyueModel;

    public SaveContactTask(ZhiyueModel zhiyueModel) {
        this.zhiyueModel = zhiyueModel;
    }

    /**
     * callback must not be null, because both adapter methods call it without a check. On failure
     * the contact passed is null.
     */
    public void save(final String name, final String phone, final SaveContactCallback callback) {
        new AsyncTaskHelper<Contact>() {
            @Override
            protected void query(QueryResult queryResult) throws Exception {
                queryResult.result = zhiyueModel.saveContact(name, phone);
            }
        }.setCallback(new AsyncTaskHelper.ActionCallback() {
            @Override
            public void onBegin() {
                callback.onBegin();
            }

            @Override
            public void handle(Exception e, Object data, int count) {
                callback.onSaveFinished(e, (Contact) data);
            }
        }).execute();
    }
}
