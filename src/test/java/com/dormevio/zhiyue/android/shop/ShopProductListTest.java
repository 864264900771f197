/*
 * Tests a shop's product list for one item: display order, row checkboxes with one expanded
 * options row at a time, batch and single-row top, pin and putaway actions, the creation-date sort
 * and the screens each option opens. Before each test the server is seeded with three products and
 * the test waits until rows read B, C, A. The helpers address rows by their index among the
 * ListView's children, and p reads back what the activity wrote to the server. Row 0 is B (p2,
 * top), row 1 is C (p3, type 2, not editable) and row 2 is A (p1).
 */
package com.dormevio.zhiyue.android.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.TestServer;
import com.dormevio.zhiyue.android.view.activity.order.OrderProductDetailEditActivity;
import com.dormevio.zhiyue.android.view.activity.order.ProductRecommendActivity;
import com.dormevio.zhiyue.android.view.activity.order.ShopProductApplyClipActivity;
import com.dormevio.zhiyue.android.view.activity.order.ShopProductListActivity;
import com.dormevio.zhiyue.server.StandInServer;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ShopProductListTest {
    StandInServer s;
    ShopProductListActivity a;

    @Before
    public void open() throws Exception {
        // Listed top first, then newest first: B, C, A.
        s = TestServer.start("{'shopProducts':[{'id':'p1','itemId':'i1','name':'A','createTime':1,'productEditable':true},"
                + "{'id':'p2','itemId':'i1','name':'B','createTime':2,'productEditable':true,'top':true},"
                + "{'id':'p3','itemId':'i1','name':'C','createTime':3,'type':2}]}");
        // The item and shop ids in the extras decide which products are requested.
        a = Robolectric.buildActivity(ShopProductListActivity.class, new Intent().putExtra("itemId", "i1").putExtra("shopId", "s1")).setup().get();
        // Every test starts from this settled order, and the row indices used below depend on it.
        TestServer.waitFor(() -> names().equals("BCA"));
    }

    @After
    public void stop() {
        s.stop();
    }

    ListView list() {
        return a.findViewById(R.id.list_shop_product);
    }

    String names() {
        // Idles 20 ms so posted layout and data changes land before the children are read; only
        // rows that are laid out are counted.
        idle(20);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list().getChildCount(); i++) {
            sb.append(((TextView) list().getChildAt(i).findViewById(R.id.text_name)).getText());
        }
        return sb.toString();
    }

    static void idle(long ms) {
        // Advances the main looper's clock by ms, running whatever is due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    View view(int row, int id) {
        return list().getChildAt(row).findViewById(id);
    }

    String text(int row, int id) {
        // A negative row means an activity-level view, not a view in a list row.
        return ((TextView) (row < 0 ? a.findViewById(id) : view(row, id))).getText().toString();
    }

    void click(int row, int id) {
        view(row, id).performClick();
    }

    void openOptions(int row) {
        click(row, R.id.image_product_option);
        // The 300 ms idle gives the options panel time to show before it is checked.
        idle(300);
        assertEquals(View.VISIBLE, view(row, R.id.lay_product_options).getVisibility());
    }

    /**
     * Reads the server's live record, so it sees writes made by the activity; a field that is
     * missing counts as false.
     */
    boolean p(String id, String field) {
        JsonObject o = s.find("shopProducts", "id", id);
        return o.has(field) && o.get(field).getAsBoolean();
    }

    @Test
    public void listsProductsWithCheckBoxesAndOneOpenRow() {
        assertEquals("已选0件", text(-1, R.id.text_checked_count));
        click(0, R.id.check_product);
        assertEquals("已选1件", text(-1, R.id.text_checked_count));
        openOptions(1);
        openOptions(2);
        // Opening the options of row 2 closes those of row 1, so only one row is open at a time.
        assertEquals(View.GONE, view(1, R.id.lay_product_options).getVisibility());
    }

    @Test
    public void batchOfflineAndUntopChangeCheckedProductsAndReload() {
        click(0, R.id.check_product);
        click(2, R.id.check_product);
        a.findViewById(R.id.text_batch_offline).performClick();
        // The batch sets productPin on p1 and p2, and their putaway labels change.
        TestServer.waitFor(() -> text(0, R.id.text_product_putaway).equals("上架") && text(2, R.id.text_product_putaway).equals("上架"));
        assertTrue(p("p1", "productPin") && p("p2", "productPin"));
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());

        click(0, R.id.check_product);
        // Untopping p2 only works if row 0 is checked here, so this click relies on the reload
        // after the offline batch having cleared the earlier checks.
        a.findViewById(R.id.text_batch_untop).performClick();
        // Once B is untopped, newest first gives C (3), B (2), A (1).
        TestServer.waitFor(() -> !p("p2", "top") && names().equals("CBA"));
    }

    @Test
    public void batchActionsRefuseEmptyAndNotEditableSelections() {
        // Nothing is checked, so the batch is refused.
        a.findViewById(R.id.text_batch_online).performClick();
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast());
        click(1, R.id.check_product);
        click(2, R.id.check_product);
        // C in row 1 has no productEditable, so the whole batch is refused, even though A in row 2
        // is editable.
        a.findViewById(R.id.text_batch_offline).performClick();
        assertEquals("该商品不可下架", ShadowToast.getTextOfLatestToast());
        idle(300);
        // After 300 ms p1 is still unpinned, which shows nothing was sent for the editable product
        // either.
        assertFalse(p("p1", "productPin"));
    }

    @Test
    public void topUntopPinAndPutawayChangeOneProductAndItsLabel() {
        openOptions(2);
        // Row 2 is A (p1); each tap toggles the server's top flag and the label.
        click(2, R.id.text_product_top);
        TestServer.waitFor(() -> text(2, R.id.text_product_top).equals("取消置顶"));
        assertTrue(p("p1", "top"));
        click(2, R.id.text_product_top);
        TestServer.waitFor(() -> text(2, R.id.text_product_top).equals("置顶"));
        assertFalse(p("p1", "top"));

        // Putaway toggles productPin on p1 and flips the label between its two states.
        click(2, R.id.text_product_putaway);
        TestServer.waitFor(() -> text(2, R.id.text_product_putaway).equals("上架") && p("p1", "productPin"));
        click(2, R.id.text_product_putaway);
        TestServer.waitFor(() -> text(2, R.id.text_product_putaway).equals("下架") && !p("p1", "productPin"));
        // The latest toast comes from the second tap, which put the product back on the shelf.
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pinRefusesProductThatCannotBeEdited() {
        openOptions(1);
        // Row 1 is C, which cannot be edited, so both putaway and edit are refused and nothing is
        // started.
        click(1, R.id.text_product_putaway);
        assertEquals("该商品不可下架", ShadowToast.getTextOfLatestToast());
        click(1, R.id.text_product_edit);
        assertEquals("该商品不可编辑", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void creationSortFlipsItsDirection() {
        ImageView arrow = a.findViewById(R.id.image_tag_create);
        a.findViewById(R.id.text_tag_create).performClick();
        // The first tap sorts oldest first, but the top product B stays first, so the order is B,
        // then A (1), then C (3).
        TestServer.waitFor(() -> names().equals("BAC"));
        assertEquals(R.drawable.ico_up_product, shadowOf(arrow.getDrawable()).getCreatedFromResId());
        a.findViewById(R.id.text_tag_create).performClick();
        // The second tap reverses the direction back to newest first, and the arrow icon follows.
        TestServer.waitFor(() -> names().equals("BCA"));
        assertEquals(R.drawable.ico_down_product, shadowOf(arrow.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void editApplyRecommendAndNewProductOpenTheirScreens() {
        openOptions(1);
        click(1, R.id.text_product_apply);
        Intent apply = shadowOf(a).getNextStartedActivity();
        assertEquals(ShopProductApplyClipActivity.class.getName(), apply.getComponent().getClassName());
        // The apply screen gets the id of the row's product, p3 for row 1.
        assertEquals("p3", apply.getStringExtra("productId"));
        openOptions(2);
        click(2, R.id.text_product_recommend);
        assertEquals(ProductRecommendActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(2, R.id.text_product_edit);
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderProductDetailEditActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("A", edit.getStringExtra("title"));

        a.findViewById(R.id.text_item_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_product_title)).setText("New");
        // Confirming the dialog starts the editor with only the typed title and no productId,
        // which marks it as a new product, and then closes the dialog.
        dialog.findViewById(R.id.btn_product_detail_edit).performClick();
        Intent added = shadowOf(a).getNextStartedActivity();
        assertEquals("New", added.getStringExtra("title"));
        assertNull(added.getStringExtra("productId"));
        assertFalse(dialog.isShowing());
    }
}
