/*
 * Receives the result of an OrderAppealTask for OrderCustomerAppealActivity: on success it stores
 * the returned order on the activity and rebuilds its view, otherwise it shows an error toast.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.OrderAppealTask;

class AppealLoadCallback implements OrderAppealTask.OrderActionCallback {
    final OrderCustomerAppealActivity activity;

    AppealLoadCallback(OrderCustomerAppealActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBegin() {

    }

    @Override
    public void onResult(Exception e, OrderOrderMeta orderUpdateMeta) {
        // A null meta with no exception still takes the error branch.
        if (e != null || orderUpdateMeta == null) {
            ToastUtils.showError(activity.getActivity(), e);
        } else {
            activity.order = orderUpdateMeta;
            activity.initView();
        }
    }
}
