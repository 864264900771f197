/*
 * Handles the result of a radius-list request by showing any error first. It then picks the
 * returned entry at owner.host's current wheel index and sends that entry's id to
 * saveServiceRadius, with RadiusSaveCallback receiving the result.
 */
package com.dormevio.zhiyue.android.widgets;

import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;

import java.util.ArrayList;

/* 网点服务范围设置监听器 */
class ServiceRadiusHandler implements AsyncTaskHelper.ActionCallback {
    final RadiusPickerOwner owner;

    ServiceRadiusHandler(RadiusPickerOwner owner) {
        this.owner = owner;
    }

    @Override
    public void handle(Exception error, Object result, int tag) {
        onResult(error, (ArrayList) result, tag);
    }

    @Override
    public void onBegin() {
    }

    public void onResult(Exception error, ArrayList<IdNameMeta> radiusItems, int tag) {
        // An error is only shown; processing goes on whenever the list is non-null.
        if (error != null) {
            ToastUtils.showError(this.owner.host.context, error);
        }
        if (radiusItems != null) {
            // Skipped when the wheel index is past the end of the returned list.
            if (this.owner.host.wheelView.getCurrentItem() < radiusItems.size()) {
                IdNameMeta selectedRadius = radiusItems.get(this.owner.host.wheelView.getCurrentItem());
                if (selectedRadius != null) {
                    String radiusId = selectedRadius.getId();
                    this.owner.host.service.saveServiceRadius(radiusId, new RadiusSaveCallback(this));
                }
            }
        }
    }

}
