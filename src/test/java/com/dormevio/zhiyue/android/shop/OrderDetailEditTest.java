/*
 * Exercises the shop detail edit screen: the opening-hour time pickers, the all-day switch, hiding
 * the keyboard on touch, the bind-phone prompt and the hint for removed images. No server is used.
 * Before each test the activity is built with two image URIs, and each test then acts on its views
 * directly and reads the results back through text and the Robolectric shadows.
 */
package com.dormevio.zhiyue.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.TimePicker;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.activity.order.OrderDetailEditActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipBindPhoneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailEditTest {
    OrderDetailEditActivity a;

    @Before
    public void open() {
        // The same drawable URI is passed twice, so the image strip starts with two entries and
        // the hint counts 0 of 2 removed.
        String image = "drawable://" + R.drawable.ic_launcher;
        a = Robolectric.buildActivity(OrderDetailEditActivity.class,
                new Intent().putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(image, image)))).setup().get();
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void timePickerWritesThePickedTime() {
        // Tapping the begin row opens a dialog whose picker starts from the row's current text.
        a.findViewById(R.id.lay_shop_hour_begin).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        TimePicker picker = dialog.findViewById(R.id.time_picker);
        // The hour 9 comes from the default begin text of 09:00.
        assertEquals(9, (int) picker.getCurrentHour());
        picker.setCurrentMinute(5);
        dialog.findViewById(R.id.ok).performClick();
        // OK writes the time zero-padded as HH:mm, so 9 and 5 become "09:05".
        assertEquals("09:05", text(R.id.text_shop_hour_begin));
        assertFalse(dialog.isShowing());

        a.findViewById(R.id.lay_shop_hour_end).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((TimePicker) dialog.findViewById(R.id.time_picker)).setCurrentHour(23);
        // Cancel closes the dialog without writing, so the 23 chosen here is discarded.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        a.findViewById(R.id.lay_shop_hour_end).performClick();
        // Tapping the dialog's outer layout also closes it without writing, which is why the end
        // time is still the default "21:00".
        ShadowDialog.getLatestDialog().findViewById(R.id.lay_time_picker).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("21:00", text(R.id.text_shop_hour_end));
    }

    @Test
    public void badStartTimeShowsInitFailure() {
        ((TextView) a.findViewById(R.id.text_shop_hour_begin)).setText("9点");
        // "9点" is not HH:mm, so the picker cannot be set and a toast is shown instead.
        a.findViewById(R.id.lay_shop_hour_begin).performClick();
        assertEquals("时间格式有误，无法初始化", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allDayTogglesHoursAndRows() {
        // All-day sets the range to 00:00-24:00 and makes both hour rows unclickable; unticking
        // brings back 09:00-21:00, which here are also the starting values.
        a.findViewById(R.id.check_all_day).performClick();
        assertEquals("00:00-24:00", text(R.id.text_shop_hour_begin) + "-" + text(R.id.text_shop_hour_end));
        assertFalse(a.findViewById(R.id.lay_shop_hour_begin).isClickable());
        a.findViewById(R.id.check_all_day).performClick();
        assertEquals("09:00-21:00", text(R.id.text_shop_hour_begin) + "-" + text(R.id.text_shop_hour_end));
        assertTrue(a.findViewById(R.id.lay_shop_hour_end).isClickable());
    }

    @Test
    public void touchHidesKeyboardBindPhoneAndImageHint() {
        InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so that the touch below has something to hide.
        imm.showSoftInput(a.findViewById(R.id.edit_shop_notice), 0);
        long now = SystemClock.uptimeMillis();
        // An ACTION_DOWN at (5, 5) on the root layout is enough to dismiss the keyboard.
        a.findViewById(R.id.lay_order_detail_edit).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertFalse(shadowOf(imm).isSoftInputVisible());

        a.findViewById(R.id.text_bind_phone).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The activity start is posted to the main looper, so the looper must be idled before it
        // can be read back.
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming the prompt starts VipBindPhoneActivity for result with request code 12 and
        // type "bind".
        ShadowActivity.IntentForResult bind = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(VipBindPhoneActivity.class.getName(), bind.intent.getComponent().getClassName());
        assertEquals("bind", bind.intent.getStringExtra("type"));
        assertEquals(12, bind.requestCode);

        // The hint reports removed and remaining images, so tapping the first thumbnail moves it
        // from 0 of 2 to 1 removed with 1 left.
        assertEquals("已删除0张，共2张图片", text(R.id.text_image_hint));
        ((ViewGroup) a.findViewById(R.id.lay_shop_images)).getChildAt(0).performClick();
        assertEquals("已删除1张，共1张图片", text(R.id.text_image_hint));
    }
}
