/*
 * Lists the placed orders of one list type. One OrderAppealTask loads them, and OrderListCallback
 * hands the list to the adapter. The adapter picks a group row or a normal row for each order and
 * shares one listener of each kind across all rows; each listener finds its order through the
 * tapped view's tag. Child screens returning RESULT_OK bump orderChangeCount and reload the list,
 * and finish turns any change into this screen's RESULT_OK.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.order.OrderOrderMeta;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductCountMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.utils.bitmap.BitmapManager;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;
import com.dormevio.zhiyue.android.view.task.OrderAppealTask;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.List;

/**
 * The placed orders of one list type (extra "type": 1 is the shop's list), each row with the
 * buttons that act on its order. Any change counts in orderChangeCount and makes the list's
 * result RESULT_OK.
 */
@NBSInstrumented
public class OrderPlacedListActivity extends Activity {
    /**
     * Built once in onCreate and reused by every refresh.
     */
    OrderAppealTask orderTask;
    /**
     * Counts child screens that returned RESULT_OK; only whether it is above zero matters, in
     * finish.
     */
    int orderChangeCount;
    /**
     * From the "type" extra, defaulting to 0; the value 1 switches the rows to the shop's buttons
     * and allows group rows.
     */
    int type;
    OrderPlacedListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.order_placed_list);
        orderTask = new OrderAppealTask(((ZhiyueApplication) getApplication()).getZhiyueModel());
        type = getIntent().getIntExtra("type", 0);
        adapter = new OrderPlacedListAdapter(this);
        ((ListView) findViewById(R.id.order_list)).setAdapter(adapter);
        // The first load starts at creation; later loads come from refreshOrders calls.
        refreshOrders();
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Each call starts a new request with a new callback, so overlapping loads apply their lists
     * in the order they finish.
     */
    public void refreshOrders() {
        orderTask.queryOrders(type, new OrderListCallback());
    }

    public void showMessage(String message) {
        ToastUtils.show(this, message);
    }

    public void showMessageRes(int resId) {
        showMessage(getString(resId));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every child result of RESULT_OK counts, whatever its requestCode, and triggers a reload;
        // other results are ignored.
        if (resultCode == RESULT_OK) {
            orderChangeCount++;
            refreshOrders();
        }
    }

    @Override
    public void finish() {
        // With no change the result is left as it was, so the caller gets Activity's default
        // result.
        if (orderChangeCount > 0) {
            setResult(RESULT_OK);
        }
        super.finish();
    }

    class OrderListCallback implements AsyncTaskHelper.ActionCallback {
        @Override
        public void onBegin() {
            findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void handle(Exception e, Object data, int count) {
            findViewById(R.id.header_progress).setVisibility(View.GONE);
            if (e != null) {
                showMessage(getString(R.string.action_fail) + e.getMessage());
            } else {
                // The unchecked cast assumes the task delivers a list of OrderOrderMeta; a null
                // list becomes an empty one in setOrders.
                adapter.setOrders((List<OrderOrderMeta>) data);
            }
        }
    }

    /**
     * Feeds the ListView and owns the shared row listeners plus one progress dialog slot.
     */
    static class OrderPlacedListAdapter extends BaseAdapter {
        final OrderPlacedListActivity activity;
        final LayoutInflater inflater;
        /**
         * Replaced on each showProgressDialog call; the earlier dialog is not dismissed here.
         */
        ProgressDialog progressDialog;
        /**
         * Starts empty, so getCount is 0 before the first load.
         */
        List<OrderOrderMeta> orders = new ArrayList<>();
        /**
         * The row holders attach these shared instances to every row, so each listener finds its
         * order through getOrderMeta on the tapped view.
         */
        final CancelOrderClickListener cancelListener = new CancelOrderClickListener(this);
        final ConfirmReceiptClickListener receiptListener = new ConfirmReceiptClickListener(this);
        final ConfirmDealingClickListener dealingListener = new ConfirmDealingClickListener(this);
        final ProductCommentClickListener commentListener = new ProductCommentClickListener(this);
        final CustomerAppealClickListener appealListener = new CustomerAppealClickListener(this);
        final VipDialogClickListener vipListener = new VipDialogClickListener(this);

        OrderPlacedListAdapter(OrderPlacedListActivity activity) {
            this.activity = activity;
            this.inflater = activity.getLayoutInflater();
        }

        void setOrders(List<OrderOrderMeta> orders) {
            this.orders = orders == null ? new ArrayList<OrderOrderMeta>() : orders;
            notifyDataSetChanged();
        }

        /**
         * Returns null when the view's tag is not an order, so callers must check for null.
         */
        OrderOrderMeta getOrderMeta(View v) {
            Object tag = v.getTag();
            return tag instanceof OrderOrderMeta ? (OrderOrderMeta) tag : null;
        }

        void showProgressDialog(int resId) {
            progressDialog = new ProgressDialog(activity);
            progressDialog.setMessage(activity.getString(resId));
            progressDialog.show();
        }

        @Override
        public int getCount() {
            return orders.size();
        }

        @Override
        public OrderOrderMeta getItem(int position) {
            return orders.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Row type 0 is a normal order and row type 1 is a group order; getView keeps each
            // type's views apart.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // A group row appears only in the shop list, type 1, and only for orders whose group
            // status is nonzero. In other lists every order gets a normal row.
            return activity.type == 1 && getItem(position).getIsGroupStatus() != 0 ? 1 : 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            OrderOrderMeta meta = getItem(position);
            // A recycled view matches this position's type, so the holder in its tag can be cast
            // to the same holder class.
            if (getItemViewType(position) == 1) {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.order_group_list_item, parent, false);
                    convertView.setTag(new OrderGroupItemHolder(this, convertView));
                }
                ((OrderGroupItemHolder) convertView.getTag()).bind(meta);
            } else {
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.order_placed_list_item, parent, false);
                    convertView.setTag(new OrderItemHolder(this, convertView));
                }
                ((OrderItemHolder) convertView.getTag()).bind(meta);
            }
            return convertView;
        }

        /**
         * Status -1 maps to names[0], status 0 to names[1], and so on. A status outside the array
         * adds "", leaving a trailing space after the id. A tag name is appended after a space
         * only when it is not blank. Example: status 0 and tag "A" give "id " + names[1] + " A".
         */
        String title(OrderOrderMeta meta) {
            String[] names = activity.getResources().getStringArray(R.array.order_status_names);
            int index = meta.getStatus() + 1;
            return meta.getOrderId() + " " + (index >= 0 && index < names.length ? names[index] : "")
                    + (StringUtils.isBlank(meta.getTagName()) ? "" : " " + meta.getTagName());
        }

        void loadImage(OrderOrderMeta meta, ImageView image, BitmapManager.BitmapRequest.BitmapLoadCallback callback) {
            List<OrderProductCountMeta> products = meta.getProducts();
            // Clearing first stops a recycled row from showing an earlier order's image while the
            // load runs, or when there is no image at all.
            image.setImageDrawable(null);
            // Only the first image of the first product is used, requested at 100 by 100; any null
            // or empty level leaves the image blank.
            if (products != null && products.size() > 0 && products.get(0).getImages() != null && products.get(0).getImages().length > 0) {
                ((ZhiyueApplication) activity.getApplication()).getImageLoader().loadImage(products.get(0).getImages()[0], 100, 100, image, callback);
            }
        }

        /**
         * Caches a normal row's views and puts the order's buttons in a fixed order: cancel,
         * receipt, dealing, comment, appeal, remark. bind relies on those indexes.
         */
        static class OrderItemHolder {
            final OrderPlacedListAdapter adapter;
            final View view;
            final TextView title;
            final TextView products;
            final ImageView image;
            final View product;
            final View[] orderButtons;
            final View share;
            final View call;

            OrderItemHolder(OrderPlacedListAdapter adapter, View view) {
                this.adapter = adapter;
                this.view = view;
                title = view.findViewById(R.id.order_title);
                products = view.findViewById(R.id.order_products);
                image = view.findViewById(R.id.order_image);
                product = view.findViewById(R.id.order_product);
                share = view.findViewById(R.id.order_share);
                call = view.findViewById(R.id.order_call);
                orderButtons = new View[]{view.findViewById(R.id.order_cancel), view.findViewById(R.id.order_receipt),
                        view.findViewById(R.id.order_dealing), view.findViewById(R.id.order_comment),
                        view.findViewById(R.id.order_appeal), view.findViewById(R.id.order_remark)};
                // These listeners are attached once per view and reused when the view is recycled;
                // bind refreshes the tags they read.
                orderButtons[0].setOnClickListener(adapter.cancelListener);
                orderButtons[1].setOnClickListener(adapter.receiptListener);
                orderButtons[2].setOnClickListener(adapter.dealingListener);
                orderButtons[3].setOnClickListener(adapter.commentListener);
                orderButtons[4].setOnClickListener(adapter.appealListener);
                orderButtons[5].setOnClickListener(adapter.vipListener);
            }

            void bind(OrderOrderMeta meta) {
                title.setText(adapter.title(meta));
                StringBuilder text = new StringBuilder();
                if (meta.getProducts() != null) {
                    for (OrderProductCountMeta p : meta.getProducts()) {
                        // Each product adds "name xcount ", and the trailing space is trimmed: one
                        // pen and two cups give "pen x1 cup x2".
                        text.append(p.getName()).append(" x").append(p.getCount()).append(' ');
                    }
                }
                products.setText(text.toString().trim());
                // Re-tagged on every bind, so a recycled button acts on its current order.
                for (View button : orderButtons) {
                    button.setTag(meta);
                }
                // Customer list, status 0: cancel shows. Status 1: receipt and appeal. Status 2:
                // comment and appeal. Any status above 0 shows appeal. In the shop list, only
                // dealing shows, at status 0, while remark and call always show. Share shows only
                // in the customer list, for group orders.
                boolean shop = adapter.activity.type == 1;
                int status = meta.getStatus();
                show(orderButtons[0], !shop && status == 0);
                show(orderButtons[1], !shop && status == 1);
                show(orderButtons[2], shop && status == 0);
                show(orderButtons[3], !shop && status == 2);
                show(orderButtons[4], !shop && status > 0);
                show(orderButtons[5], shop);
                show(call, shop);
                show(share, !shop && meta.getIsGroupStatus() != 0);
                // These listeners are created anew on each bind, because each one holds the row's
                // current order.
                view.setOnClickListener(new OrderDetailClickListener(this, meta));
                // A null item clears the listener, so a recycled row does not keep a stale product
                // link.
                product.setOnClickListener(meta.getItem() == null ? null : new ProductItemClickListener(this, meta));
                call.setOnClickListener(new CallPhoneClickListener(this, meta));
                share.setOnClickListener(new ShareImageClickListener(this, meta));
                adapter.loadImage(meta, image, new EmptyBitmapCallback(this));
            }

            static void show(View view, boolean shown) {
                view.setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        }

        /**
         * Caches a group row's title and image; tapping the row opens that group's order list.
         */
        static class OrderGroupItemHolder {
            final OrderPlacedListAdapter adapter;
            final View view;
            final TextView title;
            final ImageView image;

            OrderGroupItemHolder(OrderPlacedListAdapter adapter, View view) {
                this.adapter = adapter;
                this.view = view;
                title = view.findViewById(R.id.order_title);
                image = view.findViewById(R.id.order_image);
            }

            void bind(OrderOrderMeta meta) {
                title.setText(adapter.title(meta));
                // The status and tag name are read at bind time and passed separately along with
                // the order.
                view.setOnClickListener(new GroupOrderListClickListener(this, meta, meta.getStatus(), meta.getTagName()));
                adapter.loadImage(meta, image, new GroupEmptyBitmapCallback(this));
            }
        }
    }
}
