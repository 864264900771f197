/*
 * Drives HelpTougaoActivity under Robolectric against a server seeded with an empty JSON object.
 * The tests check the title counter and submit gating, the panel toggles, how a GPS fix becomes a
 * stored address, and the submit flow. setUp grants fine location and enables the GPS provider
 * before it builds the activity, so the activity can receive the fixes that locate simulates. Each
 * test gets a fresh server and activity, and tearDown stops the server. Tests read private fields
 * by reflection and check what the server stored in its named lists.
 */
package com.dormevio.zhiyue.android.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.geocoder.GeocodeSearch;
import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.TestServer;
import com.dormevio.zhiyue.android.view.activity.help.HelpTougaoActivity;
import com.dormevio.zhiyue.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class HelpTougaoTest {
    StandInServer server;
    HelpTougaoActivity activity;

    @Before
    public void setUp() throws Exception {
        // Started before the activity is built, so any request the activity sends during setup
        // already has a server to reach.
        server = TestServer.start("{}");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        activity = Robolectric.buildActivity(HelpTougaoActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * setText fires the field's text watchers just as typing would, which is what updates the
     * counter and the submit button.
     */
    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void titleIsCountedCutAndEnablesSubmitFromFiveCharacters() {
        View submit = activity.findViewById(R.id.btn_lhut_submit);
        assertFalse(submit.isClickable());
        type(R.id.et_lhut_title, "1234");
        assertEquals("4/50", text(R.id.tv_lhut_count));
        assertFalse(submit.isClickable());
        type(R.id.et_lhut_title, "12345");
        assertEquals("5/50", text(R.id.tv_lhut_count));
        assertTrue(submit.isClickable());
        type(R.id.et_lhut_title, "123456789012345678901234567890123456789012345678901234567890");
        assertEquals("50/50", text(R.id.tv_lhut_count));
        assertEquals(50, text(R.id.et_lhut_title).length());
    }

    @Test
    public void hintOpensDescriptionAndTabsSwitchPanels() {
        activity.findViewById(R.id.tv_lhut_hint).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.tv_lhut_hint).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_lhut_desc).getVisibility());
        activity.findViewById(R.id.btn_lhut_second).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_lhut_second).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_lhut_first).getVisibility());
        activity.findViewById(R.id.btn_lhut_first).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_lhut_first).getVisibility());
    }

    /**
     * Sets the geocoder to return one address, or an empty list when line is null, then simulates
     * a GPS fix at 31.2,121.5. It waits until the activity's coordinates field reads "lat,lng" and
     * then waits a further 300 ms before reading the address field. The extra wait lets the
     * address lookup that follows the fix settle.
     */
    private String locate(String building, String neighborhood, String line) {
        Address address = new Address(Locale.CHINA);
        address.setPremises(building);
        address.setSubLocality(neighborhood);
        address.setAddressLine(0, line);
        shadowOf(GeocodeSearch.geocoder(activity)).setFromLocation(
                line == null ? Collections.<Address>emptyList() : Collections.singletonList(address));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.2);
        fix.setLongitude(121.5);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) activity.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        TestServer.waitFor(() -> "31.2,121.5".equals(ReflectionHelpers.getField(activity, "coordinates")));
        long end = System.currentTimeMillis() + 300;
        TestServer.waitFor(() -> System.currentTimeMillis() > end);
        return ReflectionHelpers.getField(activity, "address");
    }

    @Test
    public void locationIsStoredAndAddressPrefersBuildingThenNeighbourhood() {
        assertEquals("Tower A", locate("Tower A", "Lujiazui", "1 Century Ave"));
        // A new activity for each case keeps the address field from carrying over from the
        // previous fix.
        activity = Robolectric.buildActivity(HelpTougaoActivity.class).setup().get();
        assertEquals("Lujiazui", locate(null, "Lujiazui", "1 Century Ave"));
        activity = Robolectric.buildActivity(HelpTougaoActivity.class).setup().get();
        assertEquals("1 Century Ave", locate(null, null, "1 Century Ave"));
        activity = Robolectric.buildActivity(HelpTougaoActivity.class).setup().get();
        assertNull(locate(null, null, null));
    }

    /**
     * The hint must be clicked before the description is typed, because the description field sits
     * in the block that the click reveals. The 13-character title is over the 5-character minimum,
     * so submit is clickable.
     */
    private void fillAndSubmit(String name) {
        type(R.id.et_lhut_title, "Need a ladder");
        activity.findViewById(R.id.tv_lhut_hint).performClick();
        type(R.id.et_lhut_desc, "two metres");
        type(R.id.et_lhut_contact_name, name);
        type(R.id.et_lhut_contact_phone, "13800000000");
        activity.findViewById(R.id.btn_lhut_submit).performClick();
    }

    @Test
    public void submitSavesContactThenPostsAndClosesWithOk() {
        fillAndSubmit("Li");
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Li", server.list("helpContacts").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("two metres", server.list("helpPosts").get(0).getAsJsonObject().get("description").getAsString());
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.cancel();
        TestServer.waitFor(() -> activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void contactRefusedShowsErrorAndPostsNothing() {
        fillAndSubmit("");
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(0, server.list("helpPosts").size());
        assertFalse(activity.isFinishing());
    }
}
