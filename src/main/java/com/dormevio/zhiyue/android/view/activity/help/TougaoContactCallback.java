/*
 * Reports the progress of SaveContactTask on the tougao screen. It shows the header progress view
 * when the save starts and hides it when the save ends.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.user.Contact;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.SaveContactTask;

class TougaoContactCallback implements SaveContactTask.SaveContactCallback {
    final HelpTougaoActivity activity;

    TougaoContactCallback(HelpTougaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {
        activity.findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveFinished(Exception exception, Contact contact) {
        activity.findViewById(R.id.header_progress).setVisibility(View.GONE);
        // Three outcomes are possible: an exception is shown as an error toast, a null contact
        // shows the save-failed message, and otherwise the activity's onContactSaved runs.
        if (exception != null)
            ToastUtils.showError(activity.getActivity(), exception);
        else if (contact == null)
            activity.showError(activity.getString(R.string.save_contact_failed));
        else
            activity.onContactSaved();
    }
}
