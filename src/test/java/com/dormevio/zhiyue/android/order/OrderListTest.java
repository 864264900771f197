/*
 * Exercises OrderPlacedListActivity against a server holding the two ORDERS. The "type" extra is 0
 * for the buyer's list and 1 for the shop's. open waits for both rows. The helpers read row views,
 * read an order's status as the server stores it, accept the latest dialog and wait for an exact
 * toast. Tests check stored status changes, button enabling, started intents and request codes,
 * and the result code left when the activity finishes.
 */
package com.dormevio.zhiyue.android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.TestServer;
import com.dormevio.zhiyue.android.view.activity.order.OrderPlacedListActivity;
import com.dormevio.zhiyue.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    /**
     * o1 has status 0, pay type 3, a tel and an item id. o2 is a group order with status 2,
     * tagName G, pay type 1 and shareName Cake.
     */
    static final String ORDERS = "{'orders':[{'orderId':'o1','status':0,'pay':{'type':3},'data':{'tel':'12345'},"
            + "'item':{'itemId':'i1'},'products':[{'name':'Tea','count':2,'images':['drawable://2130838097']}]},"
            + "{'orderId':'o2','status':2,'isGroupStatus':1,'tagName':'G','pay':{'type':1},'data':{'shareName':'Cake'},"
            + "'products':[{'name':'Cake','count':1,'images':['drawable://2130838097']}]}]}";
    StandInServer s;
    OrderPlacedListActivity activity;
    ListView list;

    /**
     * Assumes every test has called open, since s is only assigned there.
     */
    @After
    public void stop() {
        s.stop();
    }

    void open(String json, int type) throws Exception {
        s = TestServer.start(json);
        activity = Robolectric.buildActivity(OrderPlacedListActivity.class, new Intent().putExtra("type", type)).setup().get();
        list = activity.findViewById(R.id.order_list);
        TestServer.waitFor(() -> list.getChildCount() == 2);
    }

    View view(int row, int id) {
        return list.getChildAt(row).findViewById(id);
    }

    String title(int row) {
        return ((TextView) view(row, R.id.order_title)).getText().toString();
    }

    int status(String id) {
        return s.find("orders", "orderId", id).get("status").getAsInt();
    }

    /**
     * Clicks the positive button of the latest dialog, then idles the main looper so the work that
     * click posted runs before the next assertion.
     */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void waitToast(String text) {
        TestServer.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void cancelChangesTheOrderAndReloads() throws Exception {
        open(ORDERS, 0);
        assertEquals("o1 待处理", title(0));
        view(0, R.id.order_cancel).performClick();
        assertEquals(0, status("o1"));
        confirm();
        waitToast("订单已取消");
        assertEquals(-1, status("o1"));
        TestServer.waitFor(() -> title(0).equals("o1 已取消"));
        activity.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void failedCancelJoinsTheMessages() throws Exception {
        open(ORDERS, 0);
        s.find("orders", "orderId", "o1").addProperty("status", -1);
        view(0, R.id.order_cancel).performClick();
        confirm();
        waitToast("操作失败:订单状态不能变更");
        s.list("orders").remove(s.find("orders", "orderId", "o1"));
        view(0, R.id.order_cancel).performClick();
        confirm();
        waitToast("操作失败:订单不存在");
        activity.finish();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void confirmReceiptDisablesItsButtonUntilTheAnswer() throws Exception {
        open(ORDERS.replace("'status':2", "'status':1"), 0);
        View receipt = view(1, R.id.order_receipt);
        receipt.performClick();
        assertFalse(receipt.isEnabled());
        TestServer.waitFor(() -> receipt.isEnabled());
        assertEquals(2, status("o2"));
    }

    @Test
    public void shopConfirmsHandlingOrFailsWithTheServersMessage() throws Exception {
        open(ORDERS, 1);
        View dealing = view(0, R.id.order_dealing);
        dealing.performClick();
        assertFalse(dealing.isEnabled());
        waitToast("已确认处理");
        assertTrue(dealing.isEnabled());
        assertEquals(1, status("o1"));
        TestServer.waitFor(() -> view(0, R.id.order_dealing).getVisibility() == View.GONE);
        view(0, R.id.order_dealing).performClick(); // the stored order is handled already
        waitToast("操作失败:订单不能确认处理");
    }

    @Test
    public void rowsOpenTheirScreens() throws Exception {
        open(ORDERS, 0);
        list.getChildAt(0).performClick();
        IntentForResult detail = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("o1", detail.intent.getStringExtra("orderId"));
        assertEquals(0, detail.requestCode);
        view(0, R.id.order_product).performClick();
        assertEquals("i1", shadowOf(activity).getNextStartedActivity().getStringExtra("itemId"));
        view(1, R.id.order_comment).performClick();
        assertEquals(6, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        view(1, R.id.order_appeal).performClick();
        IntentForResult appeal = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2, appeal.requestCode);
        assertEquals("1", appeal.intent.getStringExtra("payType"));
        // The first server is stopped before open starts a new one for the shop list.
        s.stop();
        open(ORDERS, 1); // the shop sees a group order as a group row
        list.getChildAt(1).performClick();
        IntentForResult group = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(7, group.requestCode);
        assertEquals("2", group.intent.getStringExtra("status"));
        assertEquals("G", group.intent.getStringExtra("tagName"));
    }

    @Test
    public void shopCallsTheBuyer() throws Exception {
        open(ORDERS, 1);
        view(0, R.id.order_call).performClick();
        assertTrue(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString().contains("12345"));
        confirm();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:12345", dial.getDataString());
    }

    @Test
    public void groupOrderIsShared() throws Exception {
        open(ORDERS.replace("'images':['drawable://2130838097']}]}]}", "'images':[]}]}]}"), 0);
        assertEquals(View.GONE, view(0, R.id.order_share).getVisibility());
        view(1, R.id.order_share).performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("分享拼团", shadowOf(dialog).getTitle().toString());
        assertEquals("Cake", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void remarkDialogChangesTheOrder() throws Exception {
        open(ORDERS, 1);
        view(0, R.id.order_remark).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.order_remark_input)).setText(" call first ");
        dialog.findViewById(R.id.order_remark_save).performClick();
        TestServer.waitFor(() -> !dialog.isShowing());
        assertEquals("call first", s.find("orders", "orderId", "o1").getAsJsonObject("data").get("remark").getAsString());
        assertEquals(0, status("o1"));
        view(0, R.id.order_remark).performClick();
        Dialog clear = ShadowDialog.getLatestDialog();
        ((EditText) clear.findViewById(R.id.order_remark_input)).setText(" ");
        clear.findViewById(R.id.order_remark_save).performClick();
        TestServer.waitFor(() -> !clear.isShowing());
        assertEquals("", s.find("orders", "orderId", "o1").getAsJsonObject("data").get("remark").getAsString());
        activity.finish();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
