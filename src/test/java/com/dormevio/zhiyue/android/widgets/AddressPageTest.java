package com.dormevio.zhiyue.android.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.TestServer;
import com.dormevio.zhiyue.android.model.meta.serviceAccount.IdNameMeta;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.AddrCreateActivity;
import com.dormevio.zhiyue.android.view.activity.serviceprovider.AddrManagerActivity;
import com.dormevio.zhiyue.android.view.navigation.navigator.ClipActivity;
import com.dormevio.zhiyue.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AddressPageTest {
    /**
     * A new server and activity are made in open before every test from the same seed, so each
     * test starts from that data even if an earlier one deleted an address or changed a default.
     */
    StandInServer s;
    Activity a;

    @Before
    public void open() throws Exception {
        s = TestServer.start("{'addresses':[{'address_id':'a1','fullname':'Ann','zone':'浙江','city':'杭州','region':'西湖',"
                + "'address':'文三路1号','is_default':true},{'address_id':'a2','fullname':'Bob','address':'中山路2号'}],"
                + "'navClips':[{'id':'c1','name':'本地'}],'addressRadii':[{'id':'0.5'},{'id':'1.0'},{'id':'1.5'},{'id':'2.0'},"
                + "{'id':'2.5'},{'id':'3.0'},{'id':'4.0'}]}");
        // clipId c1 matches the seeded navClips entry, which the clip link test expects to see
        // named 本地. The user JSON's userId u1 is what the profile link test looks for in the
        // started intent.
        Intent intent = new Intent().putExtra("clipId", "c1").putExtra("user", "{\"userId\":\"u1\",\"name\":\"Ann\"}");
        a = Robolectric.buildActivity(AddrManagerActivity.class, intent).setup().get();
        // Waiting here means every test begins with both seeded addresses rendered as list
        // children.
        waitRows(2);
    }

    @After
    public void stop() {
        s.stop();
    }

    void waitRows(int n) {
        TestServer.waitFor(() -> {
            // Each poll advances the main looper by 20 ms, so that server responses posted to the
            // main thread, and the list redraw after them, run before the child count is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list().getChildCount() == n;
        });
    }

    ListView list() {
        return a.findViewById(R.id.lv_address);
    }

    /**
     * row indexes the ListView's visible children, which match adapter positions here because no
     * test scrolls the list.
     */
    View view(int row, int id) {
        return list().getChildAt(row).findViewById(id);
    }

    /**
     * Returns the most recently shown popup anywhere in the app, so it must be called after the
     * popup in question has been shown.
     */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    String text(int row, int id) {
        return ((TextView) view(row, id)).getText().toString();
    }

    @Test
    public void tapSelectsOneAddressAndReportsIt() {
        // Ann's record has zone, city and region, so the line spells them with 省, 市 and 区(县)
        // before the street. Bob's record has only the street, so nothing else is added.
        assertEquals("我的地址:浙江省杭州市西湖区(县)文三路1号", text(0, R.id.tv_service_order_addr));
        assertEquals("我的地址:中山路2号", text(1, R.id.tv_service_order_addr));
        assertEquals(View.VISIBLE, view(0, R.id.tv_default_tag).getVisibility());
        assertEquals(View.GONE, view(1, R.id.tv_default_tag).getVisibility());

        view(1, R.id.fl_addr_info).performClick();
        // Lets work posted by the click handler run before the radio states and the result are
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(((RadioButton) view(1, R.id.rb_select)).isChecked());
        assertFalse(((RadioButton) view(0, R.id.rb_select)).isChecked());
        // In selection mode a tap finishes with RESULT_OK and the chosen address as JSON in the
        // address extra, here Bob's a2.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertTrue(shadowOf(a).getResultIntent().getStringExtra("address").contains("\"address_id\":\"a2\""));
    }

    @Test
    public void editModeDeletesAfterConfirmingSetsDefaultAndOpensEditor() throws Exception {
        a.findViewById(R.id.tv_address_manage).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Manage mode swaps each row's radio button for the manage bar.
        assertEquals(View.VISIBLE, view(0, R.id.rl_manage).getVisibility());
        assertEquals(View.GONE, view(0, R.id.rb_select).getVisibility());
        // Bob's row, recycled for Ann's default address, sends no set-default for Bob.
        list().getAdapter().getView(0, list().getChildAt(1), list());
        // A request that must not happen cannot be waited for, so the test sleeps to give any
        // set-default call time to reach the server. The default route writes is_default on every
        // address, so Bob's record still lacking that key proves no such call arrived.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(s.list("addresses").get(1).getAsJsonObject().has("is_default"));

        view(0, R.id.tv_delete).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确认要删除该地址吗?", shadowOf(dialog).getTitle().toString());
        // Showing the confirm dialog alone must leave both addresses on the server.
        assertEquals(2, s.list("addresses").size());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitRows(1);
        // Only a1 was removed, leaving Bob's a2 as the sole entry.
        assertEquals("a2", s.list("addresses").get(0).getAsJsonObject().get("address_id").getAsString());

        view(0, R.id.cb_default).performClick();
        // Bob's record had no is_default in the seed, and the default route adds it to every
        // address, so its appearance marks the request as handled. Its value true shows that a2
        // was the id sent.
        TestServer.waitFor(() -> s.list("addresses").get(0).getAsJsonObject().has("is_default"));
        assertTrue(s.list("addresses").get(0).getAsJsonObject().get("is_default").getAsBoolean());

        // In manage mode the same tap that selects in the first test instead opens the editor for
        // a result, with the address JSON as an extra.
        view(0, R.id.fl_addr_info).performClick();
        Intent editor = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(AddrCreateActivity.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getStringExtra("address").contains("a2"));
    }

    @Test
    public void refusedDeleteShowsTheServerMessage() {
        // Removing Ann's record on the server only makes the delete route answer code 1 with
        // 地址不存在, while the screen still lists two rows.
        s.list("addresses").remove(0);
        a.findViewById(R.id.tv_address_manage).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        view(0, R.id.tv_delete).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The screen shows the server's message after 操作失败: and, as the next line checks, keeps
        // the row.
        TestServer.waitFor(() -> "操作失败:地址不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, list().getChildCount());
    }

    @Test
    public void linksOpenTheClipAndTheUserProfile() {
        TextView clip = a.findViewById(R.id.tv_address_clip);
        // The clip label becomes visible only once the clip has loaded, so the test waits for it.
        TestServer.waitFor(() -> clip.getVisibility() == View.VISIBLE);
        assertEquals("本地", clip.getText().toString());
        clip.performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(ClipActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("c1", opened.getStringExtra(ClipActivity.EXTRA_CLIP_ID));

        a.findViewById(R.id.tv_address_user).performClick();
        assertTrue(shadowOf(a).getNextStartedActivity().toUri(0).contains("u1"));
    }

    @Test
    public void radiusPickerSavesTheRadiusUnderTheWheel() {
        a.findViewById(R.id.tv_address_radius).performClick();
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        // The window behind the popup is dimmed to 0.7 while it shows and set back to 1.0 once it
        // closes.
        assertEquals(0.7f, a.getWindow().getAttributes().alpha, 0.001f);

        popup.getContentView().findViewById(R.id.btn_ok).performClick();
        // The save route stores the radius only if it is one of the seeded addressRadii ids, and
        // otherwise fails with 400. 4.0 is in the seed, so pressing OK without turning the wheel
        // saves 4.0.
        TestServer.waitFor(() -> s.state().has("addressRadius"));
        assertEquals("4.0", s.state().get("addressRadius").getAsString());
        TestServer.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(popup.isShowing());
        assertEquals(1.0f, a.getWindow().getAttributes().alpha, 0.001f);
    }

    @Test
    public void popupOffersTwelveRadiiStartingAtFourAndCancelReportsNothing() {
        List<IdNameMeta> picked = new ArrayList<>();
        // The picker is built directly here, anchored on the address list, and its listener
        // gathers every choice into picked.
        RadiusPickerPopup picker = new RadiusPickerPopup(a, a.findViewById(R.id.lv_address));
        picker.setListener(picked::add);
        picker.show();
        assertEquals(12, picker.radiusOptions.size());
        assertEquals("-1.0", picker.radiusOptions.get(11).getId());
        assertEquals("不限", picker.radiusOptions.get(11).getName());
        View content = popup().getContentView();
        content.findViewById(R.id.btn_cancel).performClick();
        // Cancel closes the popup without calling the listener.
        assertTrue(picked.isEmpty());

        // Showing the picker again after a cancel and pressing OK at once reports the option the
        // wheel starts on: id 4.0, named 4.0 公里.
        picker.show();
        popup().getContentView().findViewById(R.id.btn_ok).performClick();
        assertEquals("4.0", picked.get(0).getId());
        assertEquals("4.0 公里", picked.get(0).getName());
    }
}
