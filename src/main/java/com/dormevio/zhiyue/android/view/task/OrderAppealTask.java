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

    /** Hears the order a call answers. */
    public interface OrderActionCallback {
        void onBegin();

        void onResult(Exception e, OrderOrderMeta order);
    }

    /** Hands an OrderOrderMeta result on to an OrderActionCallback. */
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

    /** The orders of the given list type; the callback gets a List of OrderOrderMeta. */
    public void queryOrders(final int type, AsyncTaskHelper.ActionCallback callback) {
        AsyncTaskHelper.run(() -> model.queryOrders(type), callback);
    }

    public void queryOrder(final String orderId, OrderActionCallback callback) {
        AsyncTaskHelper.run(() -> model.queryOrder(orderId), new OrderResultCallback(callback));
    }

    /** Changes the order's status (or moves it on when status is empty) and stores the remark; answers an ActionMessage. */
    public void updateOrder(final String orderId, final String status, final String remark, AsyncTaskHelper.ActionCallback callback) {
        AsyncTaskHelper.run(() -> model.updateOrder(orderId, status, remark), callback);
    }

    /** The shop confirms it handles the order; answers the order. */
    public void confirmOrder(final String orderId, OrderActionCallback callback) {
        AsyncTaskHelper.run(() -> model.confirmOrder(orderId), new OrderResultCallback(callback));
    }

    /** Files the customer's appeal with its reason; answers the order. */
    public void appealOrder(final String orderId, final String reason, OrderActionCallback callback) {
        AsyncTaskHelper.run(() -> model.appealOrder(orderId, reason), new OrderResultCallback(callback));
    }

    /** Removes the order; answers an OrderRemoveMeta. */
    public void removeOrder(final String itemId, final String type, AsyncTaskHelper.ActionCallback callback) {
        AsyncTaskHelper.run(() -> model.removeOrder(itemId, type), callback);
    }

    // ---- shop products ----
    /** The shop item's products (online, offline, group-buy ones as asked) in the given sort; the callback gets a List of OrderProductMeta. */
    public void queryProducts(final String itemId, final boolean online, final boolean offline, final boolean group, final String sortType,
            final String sortOrder, final String categoryId, final String brandId, AsyncTaskHelper.ActionCallback callback) {
        AsyncTaskHelper.run(() -> model.queryProducts(itemId, online, offline, group, sortType, sortOrder, categoryId, brandId), callback);
    }

    /** Takes the products offline (offline true) or brings them online; ids maps product id to item id; answers an ActionMessage. */
    public void updateProducts(java.util.Map<String, String> ids, boolean offline, AsyncTaskHelper.ActionCallback callback) {
        updateProducts(ids, offline ? "offline" : "online", callback);
    }

    /** Applies action ("online", "offline" or "untop") to the products; answers an ActionMessage. */
    public void updateProducts(final java.util.Map<String, String> ids, final String action, AsyncTaskHelper.ActionCallback callback) {
        AsyncTaskHelper.run(() -> model.updateProducts(ids, action), callback);
    }

    /** Tops (top true) or untops one product; answers an ActionMessage. */
    public void updateProduct(final String itemId, final String productId, final boolean top, AsyncTaskHelper.ActionCallback callback) {
        AsyncTaskHelper.run(() -> model.updateProduct(itemId, productId, top), callback);
    }
    // ---- end shop products ----
}
