/*
 * The constructor builds five panels. show makes exactly one panel's view visible, records it in
 * shownPanel and reveals the container; hide clears shownPanel and hides the container. Each Panel
 * keeps a back-reference to this view along with its own selection state. Tabs open panels through
 * FilterTabClickListener, while item and confirm listeners report choices through the ITABImp
 * listener fields. The category and region panels load their data on first show; the sort, trade
 * type and price panels fill at once from string arrays.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegions;
import com.dormevio.zhiyue.android.model.meta.second_hands.ITABImp;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.view.commen.CommonListAdapter;
import com.dormevio.zhiyue.android.view.commen.LoadMoreController;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.PortalRegionLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The second-hand goods filter: one panel at a time (category, sort order, area, trade type,
 * price) drops down over the list; a choice is reported to that panel's listener and closes the
 * filter, and so does a touch beside the panel.
 */
public class SecondFilterView extends LinearLayout {
    final Context context;
    /**
     * The host assigns these listener fields after construction. PriceConfirmClickListener checks
     * filterListener for null before calling it.
     */
    ITABImp sortListener;
    ITABImp categoryListener;
    ITABImp regionListener;
    ITABImp tradeTypeListener;
    ITABImp filterListener;
    final CategoryPanel categoryPanel;
    final SortPanel sortPanel;
    final RegionPanel regionPanel;
    final TradeTypePanel tradeTypePanel;
    final PricePanel pricePanel;
    /**
     * This is the panel now visible, or null while the filter is hidden, and
     * FilterTabClickListener compares against it.
     */
    Panel shownPanel;

    public SecondFilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        // The layout must be inflated into this view before the panels are built, because each
        // Panel looks up its root by id here.
        LayoutInflater.from(context).inflate(R.layout.second_filter_view, this);
        categoryPanel = new CategoryPanel(this);
        sortPanel = new SortPanel(this);
        regionPanel = new RegionPanel(this);
        tradeTypePanel = new TradeTypePanel(this);
        pricePanel = new PricePanel(this);
        // The filter starts hidden until a tab shows a panel.
        setVisibility(GONE);
    }

    void show(Panel panel) {
        // All five views are updated on every call, so switching panels never leaves two of them
        // visible.
        for (Panel each : new Panel[]{categoryPanel, sortPanel, regionPanel, tradeTypePanel, pricePanel}) {
            each.view.setVisibility(each == panel ? VISIBLE : GONE);
        }
        shownPanel = panel;
        setVisibility(VISIBLE);
    }

    public void hide() {
        shownPanel = null;
        setVisibility(GONE);
    }

    /**
     * This is the base of every panel. view is the panel's root, found by id in the filter layout.
     * selectedView is the item marked as selected, which PriceConfirmClickListener clears when
     * typed bounds are used.
     */
    static class Panel {
        final SecondFilterView filterView;
        final View view;
        View selectedView;

        Panel(SecondFilterView filterView, int viewId) {
            this.filterView = filterView;
            view = filterView.findViewById(viewId);
        }

        /**
         * show and hide both go through the filter view, so shownPanel and the container's
         * visibility change together.
         */
        void show() {
            filterView.show(this);
        }

        void hide() {
            filterView.hide();
        }
    }

    static class CategoryPanel extends Panel {
        final ZhiyueModel dataSource = ZhiyueApplication.getInstance().getZhiyueModel();
        /**
         * SecondGoodsListActivity sets this in onCreate, before any tab can show the panel.
         */
        String clipId;
        /**
         * Field initialisers run after super(...) has set view and before the constructor body, so
         * both adapters exist by the time the lists receive them.
         */
        final CategoryAdapter sortAdapter = new CategoryAdapter(this);
        final SubCategoryAdapter subCategoryAdapter = new SubCategoryAdapter(this);
        View selectedCategoryView;
        /**
         * A value of -1 means no category is chosen. CategoryAdapter marks the row at
         * categoryPosition as selected, so with -1 no row is marked.
         */
        int categoryPosition = -1;
        int subCategoryPosition = -1;

        CategoryPanel(SecondFilterView filterView) {
            super(filterView, R.id.lay_second_category);
            ((ListView) view.findViewById(R.id.list_second_category)).setAdapter(sortAdapter);
            ((ListView) view.findViewById(R.id.list_second_sub_category)).setAdapter(subCategoryAdapter);
        }

        @Override
        void show() {
            // The category query runs only while the list is empty, so a failed or empty load is
            // tried again on the next show. The panel appears at once, before any data arrives.
            if (sortAdapter.list.isEmpty()) {
                new SecondHandTypesQuery(this, filterView).setCallback(new SortListLoadCallback(this, filterView)).execute();
            }
            super.show();
        }

        static class CategoryAdapter extends BaseAdapter {
            final CategoryPanel panel;
            List<IdNameMeta> list = new ArrayList<IdNameMeta>();

            CategoryAdapter(CategoryPanel panel) {
                this.panel = panel;
            }

            void setData(List<IdNameMeta> list) {
                // Keeps the given list itself rather than a copy; getCount, getItem and getView
                // all read it.
                this.list = list;
                notifyDataSetChanged();
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // convertView is not reused, so every call inflates a fresh row. The row's tag
                // holds its position for SortCategoryClickListener.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_second_category_layout, parent, false);
                ((TextView) v.findViewById(R.id.tv_iscll_title)).setText(list.get(position).getName());
                v.setSelected(position == panel.categoryPosition);
                v.setTag(position);
                v.setOnClickListener(new SortCategoryClickListener(this));
                return v;
            }
        }

        static class SubCategoryAdapter extends BaseAdapter {
            final CategoryPanel panel;
            IdNameMeta parentCategory;
            List<IdNameMeta> list = new ArrayList<IdNameMeta>();

            SubCategoryAdapter(CategoryPanel panel) {
                this.panel = panel;
            }

            void setItems(IdNameMeta parentCategory, List<IdNameMeta> list) {
                // This records which category the current sub-items belong to, for the listeners
                // that read this adapter.
                this.parentCategory = parentCategory;
                this.list = list;
                notifyDataSetChanged();
            }

            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public Object getItem(int position) {
                return list.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // This also inflates fresh rows, with the position in the tag for
                // SortSubItemClickListener. No row is marked as selected here.
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_second_sort_layout, parent, false);
                ((TextView) v.findViewById(R.id.tv_issl_title)).setText(list.get(position).getName());
                v.setTag(position);
                v.setOnClickListener(new SortSubItemClickListener(this));
                return v;
            }
        }
    }

    static class SortPanel extends Panel {
        /**
         * Ids are the indexes written as strings. With names {a, b, c}, the items are ("0", a),
         * ("1", b) and ("2", c), in the same order as the adapter's rows.
         */
        final List<IdNameMeta> sortItems = new ArrayList<IdNameMeta>();
        int position;

        SortPanel(SecondFilterView filterView) {
            super(filterView, R.id.list_second_sort);
            String[] names = filterView.getResources().getStringArray(R.array.second_sort_names);
            for (int i = 0; i < names.length; i++) {
                sortItems.add(new IdNameMeta(String.valueOf(i), names[i]));
            }
            // The sort panel's root view is itself the ListView, so it is cast directly.
            ListView list = (ListView) view;
            list.setAdapter(new ArrayAdapter<String>(filterView.context, R.layout.item_second_sort_layout,
                    R.id.tv_issl_title, names));
            list.setOnItemClickListener(new FilterSortItemClickListener(this, filterView));
        }
    }

    static class RegionPanel extends Panel {
        final LoadMoreController regionListView;
        /**
         * Created by a field initialiser, so it exists before the LoadMoreController is built in
         * the constructor.
         */
        final PortalRegionLoader regionLoader = new PortalRegionLoader(ZhiyueApplication.getInstance());
        PortalRegions regions;
        int position;

        RegionPanel(SecondFilterView filterView) {
            super(filterView, R.id.list_second_region);
            // The controller pairs the load-more list with a row adapter made from
            // RegionListAdapter and with a load callback that reports through
            // PortalRegionLoadCallback.
            regionListView = new LoadMoreController((LoadMoreListView) view,
                    new CommonListAdapter<PortalRegion>(filterView.context, R.layout.item_second_region_layout,
                            new RegionListAdapter(this, filterView)),
                    new RegionListLoadMoreCallback(this, filterView, new PortalRegionLoadCallback(this, filterView)));
        }

        @Override
        void show() {
            // While regions is still null, every show starts a load, so the list keeps trying
            // until some result is stored there.
            if (regions == null) {
                regionListView.load();
            }
            super.show();
        }
    }

    static class TradeTypePanel extends Panel {
        final List<String> tradeTypeNames;
        final TradeTypeAdapter tradeTypeAdapter;
        int position;

        TradeTypePanel(SecondFilterView filterView) {
            super(filterView, R.id.list_second_trade_type);
            // Arrays.asList gives a fixed-size list backed by the array, which the adapter only
            // reads.
            tradeTypeNames = Arrays.asList(filterView.getResources().getStringArray(R.array.second_trade_types));
            tradeTypeAdapter = new TradeTypeAdapter(filterView.context, tradeTypeNames);
            ListView list = (ListView) view;
            list.setAdapter(tradeTypeAdapter);
            list.setOnItemClickListener(new FilterTypeItemClickListener(this, filterView));
        }

        static class TradeTypeAdapter extends ArrayAdapter<String> {
            /**
             * This defaults to 0, so the first trade type is marked as selected until update is
             * called.
             */
            int selected;

            TradeTypeAdapter(Context context, List<String> names) {
                super(context, R.layout.item_second_sort_layout, R.id.tv_issl_title, names);
            }

            void update(int position) {
                selected = position;
                notifyDataSetChanged();
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // super.getView may return a recycled row, so the selected state is set on every
                // call, for matching and non-matching rows alike.
                View v = super.getView(position, convertView, parent);
                v.setSelected(position == selected);
                return v;
            }
        }
    }

    static class PricePanel extends Panel {
        /**
         * There is one condition object per panel. The grid and confirm listeners change it in
         * place, and the same object is passed to filterListener each time.
         */
        final ITABImp.FilterCondition condition = new ITABImp.FilterCondition();
        final List<Object> priceOptions;
        final EditText minPriceView;
        final EditText maxPriceView;
        final CheckBox newView;
        final CheckBox extraOptionView;

        PricePanel(SecondFilterView filterView) {
            super(filterView, R.id.lay_second_price);
            // The string array is copied into an ArrayList of Object for the grid's adapter.
            priceOptions = new ArrayList<Object>(Arrays.asList(filterView.getResources().getStringArray(R.array.second_price_options)));
            GridView grid = view.findViewById(R.id.grid_second_price);
            grid.setAdapter(new ArrayAdapter<Object>(filterView.context, android.R.layout.simple_list_item_1, priceOptions));
            grid.setOnItemClickListener(new FilterFirstItemClickListener(this, filterView));
            minPriceView = view.findViewById(R.id.edit_second_min_price);
            maxPriceView = view.findViewById(R.id.edit_second_max_price);
            newView = view.findViewById(R.id.cb_second_new);
            extraOptionView = view.findViewById(R.id.cb_second_extra);
            // The confirm listener reads both price fields and both checkboxes, all of which are
            // assigned above it.
            view.findViewById(R.id.btn_second_price_ok).setOnClickListener(new PriceConfirmClickListener(this));
        }
    }
}
