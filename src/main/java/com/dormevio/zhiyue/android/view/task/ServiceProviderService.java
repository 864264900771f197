/*
 * Sends the service provider's address and service-radius calls through AsyncTaskHelper.run, each
 * in the background. The raw model result is passed uncast to the caller's ActionCallback. The
 * model is fetched from the application inside each lambda, so it is read on the worker thread
 * when the call runs.
 */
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

    public void getAddressList(AsyncTaskHelper.ActionCallback callback) {
        AsyncTaskHelper.run(() -> app.getZhiyueModel().getAddressList(), callback);
    }

    public void deleteAddress(String addressId, AsyncTaskHelper.ActionCallback callback) {
        // addressId is captured as given, and any value goes straight to the model.
        AsyncTaskHelper.run(() -> app.getZhiyueModel().deleteAddress(addressId), callback);
    }

    public void setDefaultAddress(String addressId, AsyncTaskHelper.ActionCallback callback) {
        AsyncTaskHelper.run(() -> app.getZhiyueModel().setDefaultAddress(addressId), callback);
    }

    public void getServiceRadiusList(AsyncTaskHelper.ActionCallback callback) {
        AsyncTaskHelper.run(() -> app.getZhiyueModel().getServiceRadiusList(), callback);
    }

    public void saveServiceRadius(String radius, AsyncTaskHelper.ActionCallback callback) {
        // radius is sent as the caller's string, with no parsing here.
        AsyncTaskHelper.run(() -> app.getZhiyueModel().saveServiceRadius(radius), callback);
    }
}
