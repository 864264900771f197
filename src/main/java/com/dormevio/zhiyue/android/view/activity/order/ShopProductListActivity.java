/*
 * Shows a shop's products as a list, loading them through OrderAppealTask with the current filter
 * and sort values and redrawing when the callback hands back the list. The activity owns the
 * shared state: productList, the position-keyed check map and the product whose option panel is
 * open. The adapter and each row holder read these directly rather than keeping copies. Row
 * holders wire each row's buttons to fresh listeners on every bind, and the bottom bar's count is
 * recomputed from the check map after loads and check changes. A successful result from a launched
 * screen triggers a full reload.
 */
package com.dormevio.zhiyue.android.view.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.order.OrderProductMeta;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;
import com.dormevio.zhiyue.android.view.task.OrderAppealTask;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A shop's products (extras itemId, shopId, categoryId, brandId, pinId, typeId, memberId): rows with
 * a check box for the batch actions of the bottom bar, and an option arrow that opens one product's
 * actions. The list is sorted by creation time, newest first until the sort tag flips it.
 */
@NBSInstrumented
public class ShopProductListActivity extends Activity {
    String itemId;
    String shopId;
    String categoryId;
    String brandId;
    String pinId;
    String typeId;
    String memberId;
    List<OrderProductMeta> productList = new ArrayList<OrderProductMeta>();
    /**
     * Keyed by list position, not by product, so it is replaced whenever a new list arrives; a
     * missing key means unchecked.
     */
    Map<Integer, Boolean> checkedItems = new HashMap<Integer, Boolean>();
    /**
     * The product whose option panel is open, matched by reference; null closes every panel.
     */
    OrderProductMeta selectedProduct;
    /**
     * Set while binding to the open row's product; it keeps its last value when the panel is
     * closed.
     */
    OrderProductMeta product;
    ShopProductAdapter adapter;
    /**
     * filterType and sortOrder are passed unchanged to the product query on every reload.
     */
    String filterType = "1";
    String sortOrder = "1";
    boolean sortDesc = false;
    boolean filterChanged;
    boolean sortChanged;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_product_list);
        Intent intent = getIntent();
        itemId = intent.getStringExtra("itemId");
        shopId = intent.getStringExtra("shopId");
        categoryId = intent.getStringExtra("categoryId");
        brandId = intent.getStringExtra("brandId");
        pinId = intent.getStringExtra("pinId");
        typeId = intent.getStringExtra("typeId");
        memberId = intent.getStringExtra("memberId");

        adapter = new ShopProductAdapter(this);
        // The adapter shares this map object, so every replacement of checkedItems must also be
        // handed to the adapter.
        adapter.selected = checkedItems;
        ((ListView) findViewById(R.id.list_shop_product)).setAdapter(adapter);

        // Only the creation tag text gets a listener here; the three arrow images are passed to
        // it.
        findViewById(R.id.text_tag_create).setOnClickListener(new ProductFilterClickListener(this,
                findViewById(R.id.image_tag_create), findViewById(R.id.image_tag_sell),
                findViewById(R.id.image_tag_stock)));
        findViewById(R.id.text_batch_online).setOnClickListener(new BatchOnlineClickListener(this));
        findViewById(R.id.text_batch_offline).setOnClickListener(new BatchOfflineClickListener(this));
        findViewById(R.id.text_batch_untop).setOnClickListener(new BatchOperationHelper(this));
        findViewById(R.id.text_item_edit).setOnClickListener(new ProductAddClickListener(this));
        // Shows a count of 0 before the first load; reloadProducts then fetches the list
        // asynchronously.
        updateBottomBar();
        reloadProducts();
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Each call queries the whole list again for itemId with the current filter and sort, and the
     * callback replaces the list rather than merging.
     */
    void reloadProducts() {
        new OrderAppealTask(((ZhiyueApplication) getApplication()).getApiContext()).queryProducts(itemId, true, true, true,
                filterType, sortOrder, "-1", "-1", new ProductListCallback());
    }

    /**
     * Counts only true entries, and rows never bound have none; for {0:true, 1:false, 2:true} the
     * bar shows 2.
     */
    void updateBottomBar() {
        int count = 0;
        for (Boolean checked : checkedItems.values()) {
            if (checked) {
                count++;
            }
        }
        ((TextView) findViewById(R.id.text_checked_count)).setText(getString(R.string.shop_products_checked, count));
    }

    /**
     * desc true shows the down arrow, false the up arrow.
     */
    void updateSortArrow(ImageView arrow, boolean desc) {
        arrow.setImageResource(desc ? R.drawable.ico_down_product : R.drawable.ico_up_product);
    }

    /**
     * Short toast, against the long one used by showMessage and showError.
     */
    void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    void showMessage(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
    }

    void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK reloads; a cancelled child screen leaves the list, checks and open panel
        // untouched.
        if (resultCode == RESULT_OK) {
            reloadProducts();
        }
    }

    class ProductListCallback implements AsyncTaskHelper.ActionCallback {
        @Override
        public void onBegin() {
            // Shows the header spinner while the query runs; handle hides it on both success and
            // failure.
            findViewById(R.id.header_progress).setVisibility(View.VISIBLE);
        }

        @Override
        @SuppressWarnings("unchecked")
        public void handle(Exception e, Object data, int count) {
            findViewById(R.id.header_progress).setVisibility(View.GONE);
            // On failure the old list, checks and selection stay, and the message is appended to
            // the generic failure text.
            if (e != null) {
                showError(getString(R.string.action_fail) + e.getMessage());
                return;
            }
            // null data gives an empty list; the cast assumes the task returns OrderProductMeta
            // items.
            productList = data == null ? new ArrayList<OrderProductMeta>() : (List<OrderProductMeta>) data;
            // Checks are dropped because positions in the new list may hold other products; the
            // fresh map goes to the adapter too.
            checkedItems = new HashMap<Integer, Boolean>();
            adapter.selected = checkedItems;
            // Closes any open option panel.
            selectedProduct = null;
            adapter.notifyDataSetChanged();
            updateBottomBar();
        }
    }

    /**
     * Reads activity.productList on every call, so replacing the list and calling
     * notifyDataSetChanged is enough to redraw.
     */
    static class ShopProductAdapter extends BaseAdapter {
        final ShopProductListActivity activity;
        final LayoutInflater inflater;
        Map<Integer, Boolean> selected;

        ShopProductAdapter(ShopProductListActivity activity) {
            this.activity = activity;
            this.inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return activity.productList.size();
        }

        @Override
        public OrderProductMeta getItem(int position) {
            return activity.productList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The id is the position, matching the position keys of the check map.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShopProductViewHolder holder;
            // Rows are recycled: a new view gets a holder stored in its tag, a reused one gets its
            // holder back and is rebound.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.shop_product_item, parent, false);
                holder = new ShopProductViewHolder(activity, convertView);
                convertView.setTag(holder);
            } else {
                holder = (ShopProductViewHolder) convertView.getTag();
            }
            holder.bind(position, getItem(position), selected);
            return convertView;
        }
    }

    static class ShopProductViewHolder {
        final ShopProductListActivity activity;
        final View view;
        final ImageView optionArrow;
        final CheckBox checkBox;
        final TextView topText;
        final TextView putawayText;
        Map<Integer, Boolean> checkedItems;
        int position;
        OrderProductMeta bound;

        ShopProductViewHolder(ShopProductListActivity activity, View view) {
            this.activity = activity;
            this.view = view;
            optionArrow = view.findViewById(R.id.image_product_option);
            checkBox = view.findViewById(R.id.check_product);
            topText = view.findViewById(R.id.text_product_top);
            putawayText = view.findViewById(R.id.text_product_putaway);
        }

        /**
         * Rebinds a possibly recycled row, so every listener is recreated for the new position and
         * product.
         */
        void bind(int position, OrderProductMeta product, Map<Integer, Boolean> selected) {
            this.position = position;
            checkedItems = selected;
            // Seeds a false entry so the get below never unboxes null.
            if (!checkedItems.containsKey(position)) {
                checkedItems.put(position, false);
            }
            checkBox.setChecked(checkedItems.get(position));
            checkBox.setOnClickListener(new ItemCheckClickListener(this, position, activity.productList));
            ((TextView) view.findViewById(R.id.text_name)).setText(product.getName());
            ((TextView) view.findViewById(R.id.text_product_info)).setText(activity.getString(R.string.shop_product_info,
                    product.getPrice(), product.getStock()));
            loadImage(product);

            // Reference comparison: only the very object held in selectedProduct counts as open.
            boolean open = product == activity.selectedProduct;
            optionArrow.setImageResource(open ? R.drawable.product_item_option_up : R.drawable.product_item_option_down);
            // Fresh unfold and fold animations on each bind share one listener that knows this
            // row's product.
            Animation unfold = AnimationUtils.loadAnimation(activity, R.anim.product_option_unfold);
            Animation fold = AnimationUtils.loadAnimation(activity, R.anim.product_option_fold);
            ProductOptionAnimationListener animationListener = new ProductOptionAnimationListener(this, product);
            unfold.setAnimationListener(animationListener);
            fold.setAnimationListener(animationListener);
            optionArrow.setOnClickListener(new ProductOptionClickListener(this, product, unfold, fold));
            view.findViewById(R.id.lay_product_options).setVisibility(open ? View.VISIBLE : View.GONE);
            if (open) {
                activity.product = product;
            }

            // Labels are refreshed only when a different product object lands on this view;
            // rebinding the same object keeps the text already shown.
            if (bound != product) {
                bound = product;
                topText.setText(product.isTop() ? R.string.btn_untop_product : R.string.btn_top_product_shop);
                putawayText.setText(product.isProductPin() ? R.string.btn_product_putaway : R.string.btn_product_undercarriage);
            }
            // The top action is picked from the label shown, not from isTop, so the button does
            // what its text says.
            if (topText.getText().toString().equals(activity.getString(R.string.btn_untop_product))) {
                topText.setOnClickListener(new UntopProductClickListener(this));
            } else {
                topText.setOnClickListener(new TopProductClickListener(this));
            }
            // Likewise the putaway label's text decides which listener is attached.
            if (putawayText.getText().toString().equals(activity.getString(R.string.btn_product_putaway))) {
                putawayText.setOnClickListener(new ProductPutawayClickListener(this));
            } else {
                putawayText.setOnClickListener(new ProductPinClickListener(this));
            }
            view.findViewById(R.id.text_product_edit).setOnClickListener(new ProductEditClickListener(this, product));
            view.findViewById(R.id.text_product_apply).setOnClickListener(new ProductApplyClickListener(this));
            view.findViewById(R.id.text_product_recommend).setOnClickListener(new RecommendClickListener(this));
        }

        void loadImage(OrderProductMeta product) {
            ImageView image = view.findViewById(R.id.image_product);
            // Clears a recycled row's old picture before loading.
            image.setImageDrawable(null);
            String images = product.getImages();
            // No images: hide the spinner and leave the picture empty.
            if (images == null || images.isEmpty()) {
                view.findViewById(R.id.progress_bar).setVisibility(View.GONE);
                return;
            }
            view.findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
            // Only the first comma-separated entry is loaded, as a square of shop_image_size
            // pixels; for "a.jpg,b.jpg" that is "a.jpg".
            int size = activity.getResources().getDimensionPixelSize(R.dimen.shop_image_size);
            ((ZhiyueApplication) activity.getApplication()).getImageLoader().loadImage(images.split(",")[0], size, size, image,
                    new ProductImageLoadListener(this));
        }

        /**
         * A missing key reads as unchecked through Boolean.TRUE.equals, and the bottom count is
         * redone after each change.
         */
        void refreshSelection(Map<Integer, Boolean> checked, List list) {
            checkBox.setChecked(Boolean.TRUE.equals(checked.get(position)));
            activity.updateBottomBar();
        }
    }
}
