/*
 * Tests the portal region list against three regions: East and West in app1 with coordinates, and
 * North in app2 without. setUp seeds the server and sets app1 on the shared application instance.
 * open builds the activity and can simulate a GPS fix at 39.9,116.399. regions unwraps the
 * header-wrapped adapter and waits for four rows, and the tests read the regions from row 1 on.
 * choose clicks a row's move_area, checks the confirm message and accepts it.
 */
package com.dormevio.zhiyue.android.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.TestServer;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.activity.region.FragmentNeibour;
import com.dormevio.zhiyue.android.view.activity.region.PortalRegionListActivity;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RegionListTest {
    StandInServer server;
    ZhiyueApplication app;
    Activity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start("{'regions':[{'id':'r1','name':'East','appId':'app1','lng':116.41,'lat':39.9},"
                + "{'id':'r2','name':'West','appId':'app1','lng':116.4,'lat':39.9},"
                + "{'id':'r3','name':'North','appId':'app2'}]}");
        app = ZhiyueApplication.getInstance();
        app.setAppId("app1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    BaseAdapter open(boolean locate) {
        activity = Robolectric.buildActivity(PortalRegionListActivity.class).setup().get();
        if (locate) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLongitude(116.399);
            fix.setLatitude(39.9);
            fix.setTime(System.currentTimeMillis());
            shadowOf(activity.getSystemService(LocationManager.class)).simulateLocation(fix);
        }
        return regions();
    }

    BaseAdapter regions() {
        ListView list = ((LoadMoreListView) activity.findViewById(R.id.list_region)).getRefreshableView();
        BaseAdapter adapter = (BaseAdapter) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // Four rows are expected for the three regions, and the tests read the regions from row 1
        // onward.
        TestServer.waitFor(() -> adapter.getCount() == 4);
        return adapter;
    }

    String name(BaseAdapter adapter, int row) {
        // Passing a null convertView makes the adapter build a fresh row each time.
        return ((TextView) adapter.getView(row, null, null).findViewById(R.id.text_name)).getText().toString();
    }

    void choose(BaseAdapter adapter, int row, String message) {
        adapter.getView(row, null, null).findViewById(R.id.move_area).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void locatedRegionsListNearestFirst() {
        BaseAdapter adapter = open(true);
        assertEquals("West", name(adapter, 1));
        assertEquals("East", name(adapter, 2));
        View west = adapter.getView(1, null, null);
        assertEquals("85米", ((TextView) west.findViewById(R.id.text_distance)).getText().toString());
        assertEquals("North", name(adapter, 3));
        // Reusing the West row as convertView checks that a reused row also hides the distance.
        assertEquals(View.GONE, adapter.getView(3, west, null).findViewById(R.id.text_distance).getVisibility());
    }

    @Test
    public void withoutFixTheTimeoutListsRegionsAnyway() {
        activity = Robolectric.buildActivity(PortalRegionListActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("East", name(regions(), 1));
    }

    @Test
    public void chosenRegionIsSetAndReturnedAsJson() {
        BaseAdapter adapter = open(true);
        choose(adapter, 2, "确定选择 East 吗?");
        TestServer.waitFor(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("PORTAL_REGION").contains("\"id\":\"r1\""));
        assertEquals("r1", server.state().get("regionSelected").getAsString());
        assertTrue(app.isRegionChanged());
    }

    @Test
    public void portalTypeThreeSwitchesToTheRegionsApp() {
        app.setPortalApp(true);
        app.getPortalSettings().setPortalType(3);
        BaseAdapter adapter = open(true);
        choose(adapter, 3, "该地区属于其他应用，是否切换?");
        TestServer.waitFor(() -> activity.isFinishing());
        assertEquals(10, shadowOf(activity).getResultCode());
        assertEquals("app2", app.getUserSettings().getPortalAppId());
        assertEquals(FixNavActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRefusedRegionShowsTheFailureAndStays() {
        BaseAdapter adapter = open(true);
        server.list("regions").remove(0);
        choose(adapter, 2, "确定选择 East 吗?");
        TestServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("设置地区失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void neighbourFilterChoiceChangesNothing() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, new FragmentNeibour()).commitNow();
        ViewGroup filters = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, filters.getChildCount());
        filters.getChildAt(1).performClick();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
