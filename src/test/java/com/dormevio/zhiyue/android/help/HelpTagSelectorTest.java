/*
 * Seeds a tag tree whose root Help holds two groups: Life, with tags A to D, and Work, with tag E.
 * Against it, the test checks HelpTagSelectorActivity, which lists one row per group, each row
 * holding a grid of tags. In multi-select mode it allows up to three tags and returns them as
 * tagIds; in single-select mode it returns one tagId. Each test opens the screen with the
 * singleSelect extra and waits for both rows before touching tags.
 */
package com.dormevio.zhiyue.android.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.TestServer;
import com.dormevio.zhiyue.android.view.activity.help.HelpTagSelectorActivity;
import com.dormevio.zhiyue.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HelpTagSelectorTest {
    StandInServer server;
    HelpTagSelectorActivity activity;

    @Before
    public void setUp() throws Exception {
        server = TestServer.start("{'helpTags': [{'tagId': 'root', 'name': 'Help', 'children': ["
                + "{'tagId': 'g1', 'name': 'Life', 'children': [{'tagId': 'a', 'name': 'A'}, {'tagId': 'b', 'name': 'B'},"
                + " {'tagId': 'c', 'name': 'C'}, {'tagId': 'd', 'name': 'D'}]},"
                + "{'tagId': 'g2', 'name': 'Work', 'children': [{'tagId': 'e', 'name': 'E'}]}]}]}");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void open(boolean single) {
        activity = Robolectric.buildActivity(HelpTagSelectorActivity.class,
                new Intent().putExtra("singleSelect", single)).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lv_hutsi_tags);
        TestServer.waitFor(() -> list.getAdapter().getCount() == 2);
    }

    private View tag(int row, int index) {
        ListView list = (ListView) activity.findViewById(R.id.lv_hutsi_tags);
        // The list is measured and laid out by hand at 480 by 2000, so its rows and their grids
        // exist as children that getChildAt can reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        // row picks the group and index the tag within that group's grid; (0,1) is B and (1,0) is
        // E.
        ViewGroup grid = (GridView) list.getChildAt(row).findViewById(R.id.gv_hutsi_tag);
        return grid.getChildAt(index);
    }

    private boolean confirmEnabled() {
        return activity.findViewById(R.id.btn_hutsi_confirm).isEnabled();
    }

    @Test
    public void showsTheFirstGroupsTagsAndReturnsTheChoice() {
        open(false);
        // Group names are joined with a middle dot, and confirm stays disabled while nothing is
        // chosen.
        assertEquals("Life · Work", ((TextView) activity.findViewById(R.id.tv_hutsi_groups)).getText().toString());
        assertFalse(confirmEnabled());
        tag(0, 1).performClick();
        tag(1, 0).performClick();
        activity.findViewById(R.id.btn_hutsi_confirm).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // tagIds holds the choices in the order they were picked across groups.
        assertEquals(Arrays.asList("b", "e"), shadowOf(activity).getResultIntent().getStringArrayListExtra("tagIds"));
    }

    @Test
    public void multiSelectKeepsToThreeAndTogglesOff() {
        open(false);
        tag(0, 0).performClick();
        tag(0, 1).performClick();
        tag(0, 2).performClick();
        // The fourth pick is refused with a toast and stays inactive. Turning off A and B leaves
        // only C, so confirm stays enabled; turning off C as well disables it.
        tag(0, 3).performClick();
        assertEquals("最多只能选三个标签", ShadowToast.getTextOfLatestToast());
        assertFalse(tag(0, 3).isActivated());
        tag(0, 0).performClick();
        tag(0, 1).performClick();
        assertTrue(confirmEnabled());
        tag(0, 2).performClick();
        assertFalse(confirmEnabled());
    }

    @Test
    public void singleSelectChoosesMovesAndClears() {
        open(true);
        tag(0, 0).performClick();
        // In single-select mode, picking C moves the choice away from A, and confirm returns c as
        // tagId; clicking C again clears it and disables confirm.
        tag(0, 2).performClick();
        assertFalse(tag(0, 0).isActivated());
        assertTrue(tag(0, 2).isActivated());
        activity.findViewById(R.id.btn_hutsi_confirm).performClick();
        assertEquals("c", shadowOf(activity).getResultIntent().getStringExtra("tagId"));
        tag(0, 2).performClick();
        assertFalse(confirmEnabled());
    }
}
