/*
 * Tests the customer appeal and the delete screens against a server holding one order, o1, with
 * status 2 and two product images. appeal builds the appeal screen for o1, waits for both images,
 * types the reason and submits it. delete builds the delete screen with the given value as its
 * itemId extra. Outcomes are read from the stored order, toasts, dialogs and result codes.
 */
package com.dormevio.zhiyue.android.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.TestServer;
import com.dormevio.zhiyue.android.view.activity.order.OrderCustomerAppealActivity;
import com.dormevio.zhiyue.android.view.activity.order.OrderDeleteActivity;
import com.dormevio.zhiyue.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderScreensTest {
    StandInServer s;

    @Before
    public void start() throws Exception {
        s = TestServer.start("{'orders':[{'orderId':'o1','status':2,'products':[{'name':'Tea','count':1,'images':['drawable://2130838097','drawable://2130838097']}]}]}");
    }

    @After
    public void stop() {
        s.stop();
    }

    OrderCustomerAppealActivity appeal(String reason) {
        OrderCustomerAppealActivity a = Robolectric.buildActivity(OrderCustomerAppealActivity.class,
                new Intent().putExtra("orderId", "o1")).setup().get();
        LinearLayout images = a.findViewById(R.id.order_images);
        // Both images showing means the order has loaded before the reason is submitted.
        TestServer.waitFor(() -> images.getChildCount() == 2);
        ((EditText) a.findViewById(R.id.order_appeal_text)).setText(reason);
        a.findViewById(R.id.order_appeal_submit).performClick();
        return a;
    }

    @Test
    public void appealStoresTheTrimmedReason() {
        OrderCustomerAppealActivity a = appeal("  late  ");
        TestServer.waitFor(a::isFinishing);
        assertEquals("late", s.find("orders", "orderId", "o1").get("appeal").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void blankAppealIsRefused() {
        OrderCustomerAppealActivity a = appeal("   ");
        assertEquals("申诉内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(s.find("orders", "orderId", "o1").has("appeal"));
        assertFalse(a.isFinishing());
    }

    @Test
    public void appealOfAMissingOrderShowsTheError() {
        Robolectric.buildActivity(OrderCustomerAppealActivity.class, new Intent().putExtra("orderId", "x")).setup();
        TestServer.waitFor(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    OrderDeleteActivity delete(String itemId) {
        return Robolectric.buildActivity(OrderDeleteActivity.class, new Intent().putExtra("itemId", itemId)).setup().get();
    }

    @Test
    public void deleteRemovesTheOrder() {
        OrderDeleteActivity a = delete("o1");
        TestServer.waitFor(a::isFinishing);
        assertNull(s.find("orders", "orderId", "o1"));
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refusedDeleteShowsTheMessageThenRetriesAndCloses() {
        OrderDeleteActivity a = delete("x");
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("订单不存在", shadowOf(refused).getTitle().toString());
        a.findViewById(R.id.order_delete_retry).performClick();
        TestServer.waitFor(() -> ShadowDialog.getLatestDialog() != refused);
        assertFalse(a.isFinishing());
        a.findViewById(R.id.order_delete_close).performClick();
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
    }
}
