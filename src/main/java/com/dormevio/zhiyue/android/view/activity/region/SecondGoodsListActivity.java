/*
 * The activity holds the goods query state in package-private fields: clip, keyword, type, area,
 * trade type, sort, price bounds, the two options and page size. The switch listeners write to
 * these fields before calling loadGoods. onCreate pairs each of five tabs with a
 * FilterTabClickListener for its panel and with the ITABImp listener that panel reports to.
 * loadGoods chooses a list query or a search query depending on whether keyword is blank, and
 * SecondHandsListLoadCallback gets the same refresh flag. finishLoading ends the controller's
 * loading state.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.commen.CommonListAdapter;
import com.dormevio.zhiyue.android.view.commen.LoadMoreController;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.android.view.task.AsyncTaskHelper;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The second-hand goods of a clip (extra "clipId"), or those matching "keyword", page by page;
 * the filter tabs above the list narrow them.
 */
@NBSInstrumented
public class SecondGoodsListActivity extends Activity {
    LoadMoreController goodsList;
    int offset;
    String clipId;
    String typeId;
    String areaId;
    int tradeType;
    String sortId;
    boolean isNew;
    boolean extraOption;
    /**
     * A value of -1 is an open price bound, the same value PriceConfirmClickListener writes for a
     * blank field.
     */
    int minPrice = -1;
    int maxPrice = -1;
    /**
     * This is fixed at 20; no code here changes it.
     */
    int size = 20;
    String keyword;
    SecondFilterView filterView;
    TextView tradeTypeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.second_goods_list);
        clipId = getIntent().getStringExtra("clipId");
        keyword = getIntent().getStringExtra("keyword");
        LoadMoreListView listView = findViewById(R.id.list_second_goods);
        goodsList = new LoadMoreController(listView,
                new CommonListAdapter<ArticleBvo>(this, R.layout.item_second_goods, new SecondGoodsBinder()),
                new GoodsLoadMoreCallback(this));
        listView.setOnRefreshListener(new GoodsListRefreshListener(this));
        listView.setOnScrollListener(new GoodsListScrollListener(this));
        filterView = findViewById(R.id.filter_second);
        // Touches on the filter container go to this activity's touch listener, which is separate
        // from the tab clicks wired below.
        filterView.setOnTouchListener(new GoodsListTouchListener(this));
        // This is set before any tab is wired, so the category panel already has the clip when it
        // is first shown.
        filterView.categoryPanel.clipId = clipId;
        // The tab variable is reassigned for each tab, but every listener keeps its own View, so
        // reassigning it does not affect earlier tabs.
        View tab = findViewById(R.id.tab_second_category);
        tab.setOnClickListener(new FilterTabClickListener(filterView, filterView.categoryPanel));
        filterView.categoryListener = new GoodsCategorySwitchListener(this, tab);
        tab = findViewById(R.id.tab_second_sort);
        tab.setOnClickListener(new FilterTabClickListener(filterView, filterView.sortPanel));
        filterView.sortListener = new GoodsSortSwitchListener(this, tab);
        tab = findViewById(R.id.tab_second_region);
        tab.setOnClickListener(new FilterTabClickListener(filterView, filterView.regionPanel));
        filterView.regionListener = new GoodsAreaSwitchListener(this, tab);
        // The trade type tab is also kept in a field, unlike the other tabs.
        tradeTypeView = findViewById(R.id.tab_second_trade_type);
        tradeTypeView.setOnClickListener(new FilterTabClickListener(filterView, filterView.tradeTypePanel));
        filterView.tradeTypeListener = new GoodsTypeSwitchListener(this, tradeTypeView);
        tab = findViewById(R.id.tab_second_filter);
        tab.setOnClickListener(new FilterTabClickListener(filterView, filterView.pricePanel));
        filterView.filterListener = new GoodsFilterSwitchListener(this, tab);
        // The first load asks for the first page.
        loadGoods(true);
    }

    void loadGoods(boolean refresh) {
        // The list is marked as loading before the query starts, and finishLoading ends that
        // state.
        goodsList.startLoading();
        // Example: opened with only a clipId extra, keyword is null and the list query is used;
        // any non-blank keyword selects the search query instead.
        AsyncTaskHelper<?> query = StringUtils.isBlank(keyword) ? new SecondHandsListQuery(this, refresh)
                : new SecondHandsSearchQuery(this, refresh);
        // The callback gets the same refresh flag as the query.
        query.setCallback(new SecondHandsListLoadCallback(this, refresh)).execute();
    }

    void finishLoading() {
        goodsList.stopLoading();
    }

    void refreshTab(View tab) {
        // After a choice, the tab stays selected and recoloured; nothing here unselects it or
        // restores its colour.
        tab.setSelected(true);
        ((TextView) tab).setTextColor(getResources().getColor(R.color.iOS7_d__district));
    }
}
