package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.ZhiyueApplication;

/**
 * The service provider's calls to the server, each run in the background: the callback hears
 * onBegin(), then handle(error, result, 0) on the main thread.
 */
public class ServiceProviderService {
    final ZhiyueApplication app;

    public ServiceProviderService(ZhiyueApplication app) {
        this.app = app;
    }

    /** The user's addresses: a List of AddressDetailMeta. */
    public void getAddressList(AsyncTaskHelper.ActionCallback callback) {
        AsyncTaskHelper.run(() -> app.getZhiyueModel().getAddressList(), callback);
    }

    /** Deletes the address: an ActionMessage. */
    public void deleteAddress(String addressId, AsyncTaskHelper.ActionCallback callback) {
        AsyncTaskHelper.run(() -> app.getZhiyueModel().deleteAddress(addressId), callback);
    }

    /** Makes the address the default one: an ActionMessage. */
    public void setDefaultAddress(String addressId, AsyncTaskHelper.ActionCallback callback) {
        AsyncTaskHelper.run(() -> app.getZhiyueModel().setDefaultAddress(addressId), callback);
    }

    /** The service radius options: an ArrayList of IdNameMeta. */
    public void getServiceRadiusList(AsyncTaskHelper.ActionCallback callback) {
        AsyncTaskHelper.run(() -> app.getZhiyueModel().getServiceRadiusList(), callback);
    }

    /** Saves the service radius (an option's id): an ActionMessage. */
    public void saveServiceRadius(String radius, AsyncTaskHelper.ActionCallback callback) {
        AsyncTaskHelper.run(() -> app.getZhiyueModel().saveServiceRadius(radius), callback);
    }
}
