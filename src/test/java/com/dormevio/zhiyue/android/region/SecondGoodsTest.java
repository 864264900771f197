/*
 * Drives the second-hand goods list screen under Robolectric against a server seeded with JSON,
 * checking paging and refresh, the empty state for a search with no match, and each filter panel
 * in turn. Every test must call open first, because open starts the server and builds the
 * activity, and tearDown stops that same server. The helpers read what is on screen through
 * adapters, not through laid-out rows, and wait on the asynchronous loads. list unwraps the
 * pull-to-refresh wrapper, titles and expect compare the goods shown, and pick chooses a row in
 * any filter list.
 */
package com.dormevio.zhiyue.android.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.TestServer;
import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;
import com.dormevio.zhiyue.android.view.activity.region.SecondGoodsListActivity;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.server.StandInServer;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SecondGoodsTest {
    /**
     * Set by open and stopped in tearDown, so tearDown relies on open having run in every test.
     */
    StandInServer server;
    Activity activity;

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The server is seeded before the activity is built, so the activity's first request already
     * sees the test data; keyword may be null for an unfiltered list.
     */
    void open(String json, String keyword) throws Exception {
        server = TestServer.start(json);
        // setup() runs the activity through create, start and resume, which is what starts the
        // first load.
        activity = Robolectric.buildActivity(SecondGoodsListActivity.class,
                new Intent().putExtra("clipId", "c1").putExtra("keyword", keyword)).setup().get();
    }

    /**
     * LoadMoreListView wraps the real list, so getRefreshableView is needed to reach items; any
     * other id is cast directly and must name an AbsListView.
     */
    AbsListView list(int id) {
        View view = activity.findViewById(id);
        return view instanceof LoadMoreListView ? ((LoadMoreListView) view).getRefreshableView() : (AbsListView) view;
    }

    List<String> titles() {
        // The goods list adapter is wrapped in a HeaderViewListAdapter, so only the wrapped
        // adapter is counted, which leaves out the load-more footer; the cast fails if the list is
        // ever unwrapped.
        Adapter adapter = ((HeaderViewListAdapter) list(R.id.list_second_goods).getAdapter()).getWrappedAdapter();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(((ArticleBvo) adapter.getItem(i)).getTitle());
        }
        return titles;
    }

    /**
     * Checks the exact order, not just the members, and waits because every filter change reloads
     * asynchronously.
     */
    void expect(String... titles) {
        TestServer.waitFor(() -> titles().equals(Arrays.asList(titles)));
    }

    /**
     * The footer text is how the tests tell apart "more to load", "no more" and "empty".
     */
    String footer() {
        return ((TextView) activity.findViewById(R.id.load_more_footer)).getText().toString();
    }

    void pick(int listId, int position) {
        AbsListView list = list(listId);
        // Filter lists may or may not carry headers, so both shapes are handled; position is
        // always an index into the goods-free wrapped adapter.
        Adapter adapter = list.getAdapter() instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter() : list.getAdapter();
        TestServer.waitFor(() -> adapter.getCount() > position);
        // A fresh row view is built for the click. performItemClick returns false when the list
        // has no item listener, and then the row's own click listener is tried.
        View row = adapter.getView(position, null, list);
        if (!list.performItemClick(row, position, position)) {
            row.performClick();
        }
    }

    @Test
    public void goodsPageRefreshAndEnd() throws Exception {
        // Builds 25 goods with ids g0 to g24 and titles t0 to t24.
        StringBuilder goods = new StringBuilder();
        for (int i = 0; i < 25; i++) {
            goods.append(i > 0 ? "," : "").append("{'id':'g").append(i).append("','title':'t").append(i).append("'}");
        }
        open("{'secondGoods':[" + goods + "]}", null);
        // One page holds 20 items, so 25 goods give a first page of 20 and a second page of 5.
        TestServer.waitFor(() -> titles().size() == 20);
        assertEquals("点击加载更多", footer());
        activity.findViewById(R.id.load_more_footer).performClick();
        TestServer.waitFor(() -> titles().size() == 25);
        assertEquals("t24", titles().get(24));
        assertEquals("没有更多了", footer());
        // Replaces g0 on the server so that a refresh can be told apart from a stale list.
        server.list("secondGoods").set(0, JsonParser.parseString("{'id':'n','title':'new'}"));
        ((LoadMoreListView) activity.findViewById(R.id.list_second_goods)).setRefreshing();
        // Both checks are needed: a refresh reloads from page one, so the count falls back from 25
        // to 20 and "new" leads.
        TestServer.waitFor(() -> titles().size() == 20 && titles().get(0).equals("new"));
    }

    @Test
    public void searchWithoutMatchShowsEmpty() throws Exception {
        // The only item is "lamp", so the keyword "sofa" matches nothing and the footer shows its
        // empty text.
        open("{'secondGoods':[{'id':'g','title':'lamp'}]}", "sofa");
        TestServer.waitFor(() -> footer().equals("暂无内容"));
        assertEquals(0, titles().size());
    }

    @Test
    public void eachFilterPanelNarrowsTheGoods() throws Exception {
        open("{'regions':[{'id':'r1','name':'East'},{'id':'r2','name':'West'}],"
                + "'secondTypes':[{'id':'1','name':'Digital','children':[{'id':'11','name':'Phone'},{'id':'12','name':'PC'}]},"
                + "{'id':'2','name':'Home','children':[{'id':'21','name':'Desk'}]}],'secondGoods':["
                + "{'title':'C','typeId':'11','areaId':'r1','tradeType':1,'isNew':true,'price':300},"
                + "{'title':'E','typeId':'21','areaId':'r2','tradeType':1,'price':50},"
                + "{'title':'A','typeId':'12','areaId':'r1','tradeType':1,'isNew':true,'price':3000},"
                + "{'title':'D','typeId':'11','areaId':'r1','tradeType':2,'isNew':true,'price':200},"
                + "{'title':'B','typeId':'21','areaId':'r1','tradeType':1,'price':800}]}", null);
        // With no filter the goods come in server order.
        expect("C", "E", "A", "D", "B");
        activity.findViewById(R.id.tab_second_sort).performClick();
        // Prices are C 300, E 50, A 3000, D 200, B 800, so the order A, B, C, D, E shows that sort
        // option 2 sorts by price from high to low.
        pick(R.id.list_second_sort, 2);
        expect("A", "B", "C", "D", "E");
        activity.findViewById(R.id.tab_second_region).performClick();
        // The server lists East first, yet position 1 selects East, so one entry comes before the
        // server's regions; E is in r2 and drops.
        pick(R.id.list_second_region, 1);
        expect("A", "B", "C", "D");
        assertEquals("East", ((TextView) activity.findViewById(R.id.tab_second_region)).getText().toString());
        activity.findViewById(R.id.tab_second_category).performClick();
        pick(R.id.list_second_category, 0);
        pick(R.id.list_second_sub_category, 0);
        // A is type 12 and C and D are type 11, both children of Digital, so sub-category position
        // 0 keeps all of Digital; B (type 21) drops.
        expect("A", "C", "D");
        assertEquals("Digital", ((TextView) activity.findViewById(R.id.tab_second_category)).getText().toString());
        activity.findViewById(R.id.tab_second_trade_type).performClick();
        // Position 1 keeps tradeType 1, so D (tradeType 2) drops.
        pick(R.id.list_second_trade_type, 1);
        expect("A", "C");
        activity.findViewById(R.id.tab_second_filter).performClick();
        // Chosen, cleared by a second tap, chosen again by a third.
        AbsListView prices = list(R.id.grid_second_price);
        // The price grid fills asynchronously, so the test waits until child 1 exists before
        // tapping it.
        TestServer.waitFor(() -> prices.getChildCount() > 1);
        for (int tap = 0; tap < 3; tap++) {
            prices.performItemClick(prices.getChildAt(1), 1, 1);
        }
        activity.findViewById(R.id.btn_second_price_ok).performClick();
        // The preset at position 1 keeps C at 300 and drops A at 3000.
        expect("C");
        assertEquals(View.GONE, activity.findViewById(R.id.filter_second).getVisibility());
        // Typed bounds take the place of the preset; brand new only keeps A.
        ((EditText) activity.findViewById(R.id.edit_second_min_price)).setText("400");
        ((CheckBox) activity.findViewById(R.id.cb_second_new)).setChecked(true);
        // A minimum of 400 drops C at 300, and both remaining goods are new, so A at 3000 stays.
        activity.findViewById(R.id.btn_second_price_ok).performClick();
        expect("A");
        // The filter tab stays selected while any of its conditions is active.
        assertTrue(activity.findViewById(R.id.tab_second_filter).isSelected());
    }
}
