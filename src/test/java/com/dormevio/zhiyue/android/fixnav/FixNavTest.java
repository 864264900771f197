/*
 * Exercises FixNavActivity, which builds a tab for each clip in the server's navClips and shows
 * one page's manager view at a time while hiding the others. open seeds the server with fixed
 * menu, dating and user data plus the clip list under test, then waits for the tab bar to fill.
 * Tests click tabs and check which manager view is visible, run the login and back-key flows, and
 * read the private fixNavManager by reflection to call navigate and onKeyDown directly. controller
 * is kept so a test can pause and resume the activity.
 */
package com.dormevio.zhiyue.android.fixnav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.TestServer;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;
import com.dormevio.zhiyue.android.utils.ActionTracker;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavManager;
import com.dormevio.zhiyue.android.view.navigation.navigator.ClipActivity;
import com.dormevio.zhiyue.android.view.widget.JiaoyouItemDialog;
import com.dormevio.zhiyue.server.StandInServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FixNavTest {
    /**
     * Five clips whose columnType decides each tab's page. The last has no id, and it is the tab
     * that pageThatFailsToInitShowsMessage clicks.
     */
    static final String CLIPS = "[{'id':'c1','name':'首页','columnType':18},{'id':'c2','name':'主页','columnType':12},"
            + "{'id':'c3','name':'我','columnType':2},{'id':'c4','name':'交友','columnType':22},{'name':'街道','columnType':21}]";
    /**
     * DATA leaves the navClips key open, so open must append a JSON array and the closing brace.
     * The single dating entry and user demo with password pw feed the dialog and login tests.
     */
    static final String DATA = "{'navMenu':{'title':'生活圈'},'navFeed':[],"
            + "'navDating':[{'id':'u2','name':'小王','age':26,'sex':2,'area':'东城','description':'骑行','relations':3,"
            + "'imageId':'a,,b','tags':[{'name':'山'}],'about':'同好'}],"
            + "'users':[{'userId':'u1','name':'demo','password':'pw'}],'navClips':";
    /**
     * Builds a fresh key-down event for each call; tests pass it to onKeyDown together with the
     * keycode.
     */
    KeyEvent back() {
        return new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
    }

    StandInServer server;
    ActivityController<FixNavActivity> controller;
    FixNavActivity activity;

    void open(String clips) throws Exception {
        server = TestServer.start(DATA + clips + "}");
        controller = Robolectric.buildActivity(FixNavActivity.class).setup();
        activity = controller.get();
        // Tabs appear only after the clips load in the background, so tab() is only safe after
        // this wait.
        TestServer.waitFor(() -> tabs().getChildCount() > 0);
    }

    @After
    public void stop() {
        server.stop();
    }

    ViewGroup tabs() {
        return activity.findViewById(R.id.nav_tab_bar);
    }

    /**
     * Matches a tab by its exact label and throws with that label, so a missing tab is named in
     * the failure.
     */
    View tab(String name) {
        for (int i = 0; i < tabs().getChildCount(); i++) {
            if (((TextView) tabs().getChildAt(i)).getText().toString().equals(name)) {
                return tabs().getChildAt(i);
            }
        }
        throw new AssertionError(name);
    }

    /**
     * The view must exist: a missing id throws instead of counting as hidden.
     */
    boolean shown(int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnResolvedPage() throws Exception {
        open(CLIPS);
        // There is one tab per clip, including the clip without an id; the columnType 18 clip
        // starts selected and shows district_manager.
        assertEquals(5, tabs().getChildCount());
        assertTrue(tab("首页").isSelected());
        assertTrue(shown(R.id.district_manager));
        assertFalse(shown(R.id.main_frame_manager));
        assertFalse(shown(R.id.login_manager));
    }

    @Test
    public void mainClipResolvesToMainFrame() throws Exception {
        // Here c2 has columnType 41 and sits second, and the activity opens on main_frame_manager,
        // whose title comes from navMenu.
        open("[{'id':'c3','name':'我','columnType':2},{'id':'c2','name':'主页','columnType':41},{'id':'c1','name':'首页','columnType':18}]");
        assertTrue(shown(R.id.main_frame_manager));
        assertFalse(shown(R.id.district_manager));
        assertEquals("生活圈", text(activity.getWindow().getDecorView(), R.id.tv_main_frame_title));
    }

    @Test
    public void tabShowsItsPageAndHidesTheRest() throws Exception {
        open(CLIPS);
        tab("主页").performClick();
        assertTrue(shown(R.id.main_frame_manager));
        assertFalse(shown(R.id.district_manager));
        assertEquals("生活圈", text(activity.getWindow().getDecorView(), R.id.tv_main_frame_title));
        assertTrue(tab("主页").isSelected());
        assertFalse(tab("首页").isSelected());
    }

    @Test
    public void pageThatFailsToInitShowsMessage() throws Exception {
        open(CLIPS);
        tab("街道").performClick();
        assertNotNull(ShadowToast.getLatestToast());
        assertTrue(shown(R.id.district_manager));
    }

    @Test
    public void anonymousMeLeadsToLoginThenToMe() throws Exception {
        open(CLIPS);
        // The tracker size is read before the click, so indexing at that size checks only the
        // entry this click adds.
        int tracked = ActionTracker.getTracked().size();
        tab("我").performClick();
        assertTrue(shown(R.id.login_manager));
        assertFalse(shown(R.id.vip_profile_manager));
        assertEquals("stat://tab/ME?extra=", ActionTracker.getTracked().get(tracked));
        ((EditText) activity.findViewById(R.id.et_login_name)).setText("demo");
        ((EditText) activity.findViewById(R.id.et_login_password)).setText("bad");
        // The wrong password must produce a toast. Resubmitting with pw then swaps the login page
        // for vip_profile_manager, which shows the name demo.
        activity.findViewById(R.id.btn_login_submit).performClick();
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_login_password)).setText("pw");
        activity.findViewById(R.id.btn_login_submit).performClick();
        TestServer.waitFor(() -> shown(R.id.vip_profile_manager));
        assertFalse(shown(R.id.login_manager));
        assertEquals("demo", text(activity.getWindow().getDecorView(), R.id.tv_vip_name));
        // switching the account signs out and leads to login, then back to ME
        activity.findViewById(R.id.btn_vip_switch).performClick();
        assertTrue(shown(R.id.login_manager));
        assertTrue(ZhiyueApplication.getInstance().getZhiyueModel().getUser().isAnonymous());
    }

    @Test
    public void backClosesMenuThenTwiceExits() throws Exception {
        open(CLIPS);
        // The menu button belongs to the main frame page, so that tab is opened first.
        tab("主页").performClick();
        activity.findViewById(R.id.btn_main_frame_menu).performClick();
        assertTrue(shown(R.id.sliding_menu));
        // The first back only closes the sliding menu and shows no toast.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back()));
        assertFalse(shown(R.id.sliding_menu));
        assertNull(ShadowToast.getLatestToast());
        // Temp data is filled so the test can see that exiting clears it.
        ZhiyueApplication.getInstance().getTempData().put("k", "v");
        // With the menu closed, one back shows the exit hint and keeps the activity. A second back
        // straight after finishes it and empties the temp data.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back()));
        assertEquals(activity.getString(R.string.toast_exit_hint), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back()));
        assertTrue(activity.isFinishing());
        assertTrue(ZhiyueApplication.getInstance().getTempData().isEmpty());
    }

    @Test
    public void embeddedAppLeavesBackAlone() throws Exception {
        open(CLIPS);
        // With the embedded flag set, the manager returns false for back, leaving the key to
        // default handling, and shows no exit hint.
        ZhiyueApplication.getInstance().setEmbeddedApp(true);
        FixNavManager manager = manager();
        assertFalse(manager.onKeyDown(KeyEvent.KEYCODE_BACK, back()));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void resumeWithoutAccessFallsBackToDistrict() throws Exception {
        open(CLIPS);
        // Logging in through the model skips the login page, so the me tab opens the profile
        // directly. Clearing the user afterwards makes pause and resume fall back to the first
        // tab's district page.
        ZhiyueApplication.getInstance().getZhiyueModel().login("demo", "pw");
        tab("我").performClick();
        assertTrue(shown(R.id.vip_profile_manager));
        ZhiyueApplication.getInstance().getZhiyueModel().setUser(null);
        controller.pause().resume();
        assertTrue(shown(R.id.district_manager));
        assertFalse(shown(R.id.vip_profile_manager));
        assertTrue(tab("首页").isSelected());
    }

    FixNavManager manager() throws Exception {
        // fixNavManager is private, so it is read by reflection; each call reads the instance the
        // activity holds now.
        java.lang.reflect.Field f = FixNavActivity.class.getDeclaredField("fixNavManager");
        f.setAccessible(true);
        return (FixNavManager) f.get(activity);
    }

    @Test
    public void clipPagesOpenTheirScreens() throws Exception {
        open(CLIPS);
        ClipMeta clip = new Gson().fromJson("{'id':'c9','name':'二手','url':'http://x/c9','template':'list'}", ClipMeta.class);
        // screens[i] is the EXTRA_SCREEN expected for page number pages[i], and all six pages open
        // ClipActivity. Each intent is taken off the queue, so every iteration reads its own.
        String[] screens = {"template", "nyc", "more", "moduleList", "appEntry", "sp"};
        int[] pages = {8, 9, 10, 11, 12, 15};
        for (int i = 0; i < pages.length; i++) {
            manager().navigate(pages[i], clip);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(ClipActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(screens[i], intent.getStringExtra(ClipActivity.EXTRA_SCREEN));
        }
        // Page 8 is sent again to check that the clip's id, template and url travel as extras.
        manager().navigate(8, clip);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("c9", intent.getStringExtra(ClipActivity.EXTRA_CLIP_ID));
        assertEquals("list", intent.getStringExtra(ClipActivity.EXTRA_TEMPLATE));
        assertEquals("http://x/c9", intent.getStringExtra(ClipActivity.EXTRA_URL));
    }

    @Test
    public void datingItemOpensItsDialog() throws Exception {
        open(CLIPS);
        // The dating list loads after the tab opens, so its one entry is awaited before it is
        // clicked.
        tab("交友").performClick();
        ListView list = activity.findViewById(R.id.lv_jiaoyou);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View v = dialog.getWindow().getDecorView();
        assertEquals("小王", text(v, R.id.tv_ijm_name));
        assertEquals("东城", text(v, R.id.tv_ijm_area));
        // For imageId "a,,b" the count text is 2, so the empty piece between the commas is not
        // counted, and the count row shows.
        assertEquals("26岁", text(v, R.id.tv_ijm_age));
        assertEquals("骑行", text(v, R.id.tv_ijm_desc));
        assertEquals("2", text(v, R.id.tv_ijm_count));
        assertEquals(View.VISIBLE, v.findViewById(R.id.ll_ijm_count).getVisibility());
        // For this entry the super-like icon shows and the plain like icon is hidden; the one tag
        // becomes one child view.
        assertEquals(View.VISIBLE, v.findViewById(R.id.iv_ijm_super_like).getVisibility());
        assertEquals(View.GONE, v.findViewById(R.id.iv_ijm_like).getVisibility());
        assertEquals(1, ((ViewGroup) v.findViewById(R.id.ll_ijm_tags)).getChildCount());
        // A dialog opened from the list has no close button. Its about text arrives later, so it
        // is awaited.
        assertEquals(View.GONE, v.findViewById(R.id.iv_ijm_close).getVisibility());
        TestServer.waitFor(() -> v.findViewById(R.id.tv_ijm_about).getVisibility() == View.VISIBLE);
        assertEquals("同好", text(v, R.id.tv_ijm_about));
        v.findViewById(R.id.iv_ijm_avatar).performClick();
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void closableDialogClosesWithoutAsking() throws Exception {
        open(CLIPS);
        // A bare item with only id, name and joinAppTime 0, with true as the third argument, gives
        // a closable dialog. Its close button shows, the empty description is hidden, and close
        // dismisses it without asking.
        JiaoyouItemsBean item = new Gson().fromJson("{'id':'gone','name':'A','joinAppTime':0}", JiaoyouItemsBean.class);
        JiaoyouItemDialog dialog = new JiaoyouItemDialog(activity, item, true);
        View close = dialog.findViewById(R.id.iv_ijm_close);
        assertEquals(View.VISIBLE, close.getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_ijm_desc).getVisibility());
        close.performClick();
        assertFalse(dialog.isShowing());
    }
}
