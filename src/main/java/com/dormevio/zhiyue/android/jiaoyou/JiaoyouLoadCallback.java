/*
 * Receives the outcome of the dating load: an exception becomes an error toast, and otherwise the
 * data replaces the adapter's items.
 */
package com.dormevio.zhiyue.android.jiaoyou;

import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

import java.util.List;

/**
 * Puts the loaded dating profiles into the page's list, or shows why they could not load.
 */
class JiaoyouLoadCallback implements AsyncTaskHelper.ActionCallback {
    final JiaoyouController owner;

    JiaoyouLoadCallback(JiaoyouController owner) {
        this.owner = owner;
    }

    /**
     * Nothing is shown while the load is running.
     */
    @Override
    public void onBegin() {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handle(Exception e, Object data, int count) {
        if (e != null) {
            ToastUtils.showError(owner.activity, e);
        } else {
            // data is cast to the profile list without a check; a null value empties the list
            // through setItems.
            owner.adapter.setItems((List<JiaoyouItemsBean>) data);
        }
    }
}
