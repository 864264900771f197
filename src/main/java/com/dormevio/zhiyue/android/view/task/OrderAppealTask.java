/*
 * Wraps the model's order and product calls so that each runs through AsyncTaskHelper.run on a
 * worker thread. Calls that return a single order take an OrderActionCallback, adapted through
 * OrderResultCallback, which casts the result to OrderOrderMeta. The other calls take a raw
 * ActionCallback and get the result as an Object. Every callback hears onBegin on the calling
 * thread before the call and its result on the main thread, and count is always 0.
 */
package com.dormevio.zhiyue.android.view.task;

import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;

/**
 * The order and shop calls of the app, each run in the background through AsyncTaskHelper; the
 * callback hears onBegin() at once and the result on the main thread.
 */
public class OrderAppealTask {
    final ZhiyueModel model;

    public OrderAppealTask(ZhiyueModel model) {
        this.model = model;
    }

    public interface OrderActionCallback {
        void onBegin();

        void onResult(Exception e, OrderOrderMeta order);
    }

    /**
     * Drops count, which run() leaves at 0, and casts data. On failure data is null, so onResult
     * gets (e, null). The wrapped callback is called without a null check, so it must not be null.
     */
    static class OrderResultCallback implements AsyncTaskHelper.ActionCallback {
        final OrderActionCallback callback;

        OrderResultCallback(OrderActionCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onBegin() {
            callback.onBegin();
        }

        @Override
        public void handle(Exception e, Object data, int count) {
            callback.onResult(e, (OrderOrderMeta) data);
        }
    }

    /**
     * The lambda captures the final parameters and runs later on the worker thread. The raw
     * callback receives the model's result uncast.
     */
    public void queryOrders(final int type, AsyncTaskHelper.ActionCallback callback) {
        AsyncTaskHelper.run(() -> model.queryOrders(type), callback);
    }

    public void queryOrder(final String orderId, OrderActionCallback callback) {
        AsyncTaskHelper.run(() -> model.queryOrder(orderId), new OrderResultCallback(callback));
    }

    public void updateOrder(final String orderId, final String status, final String remark, AsyncTaskHelper.ActionCallback callback) {
        // status and remark go to model.updateOrder exactly as given, with no checking here.
        AsyncTaskHelper.run(() -> model.updateOrder(orderId, status, remark), callback);
    }

    public void confirmOrder(final String orderId, OrderActionCallback callback) {
        AsyncTaskHelper.run(() -> model.confirmOrder(orderId), new OrderResultCallback(callback));
    }

    public void appealOrder(final String orderId, final String reason, OrderActionCallback callback) {
        AsyncTaskHelper.run(() -> model.appealOrder(orderId, reason), new OrderResultCallback(callback));
    }

    public void removeOrder(final String itemId, final String type, AsyncTaskHelper.ActionCallback callback) {
        AsyncTaskHelper.run(() -> model.removeOrder(itemId, type), callback);
    }

    /**
     * All filter and sort values go to model.queryProducts unchanged and in the same order; nulls
     * are passed as they are.
     */
    public void queryProducts(final String itemId, final boolean online, final boolean offline, final boolean group, final String sortType,
            final String sortOrder, final String categoryId, final String brandId, AsyncTaskHelper.ActionCallback callback) {
        AsyncTaskHelper.run(() -> model.queryProducts(itemId, online, offline, group, sortType, sortOrder, categoryId, brandId), callback);
    }

    public void updateProducts(java.util.Map<String, String> ids, boolean offline, AsyncTaskHelper.ActionCallback callback) {
        // Turns the flag into an action string: true sends "offline" and false sends "online". It
        // then delegates to the String overload.
        updateProducts(ids, offline ? "offline" : "online", callback);
    }

    public void updateProducts(final java.util.Map<String, String> ids, final String action, AsyncTaskHelper.ActionCallback callback) {
        AsyncTaskHelper.run(() -> model.updateProducts(ids, action), callback);
    }

    public void updateProduct(final String itemId, final String productId, final boolean top, AsyncTaskHelper.ActionCallback callback) {
        // top is passed through as given to model.updateProduct for the one product.
        AsyncTaskHelper.run(() -> model.updateProduct(itemId, productId, top), callback);
    }
}
