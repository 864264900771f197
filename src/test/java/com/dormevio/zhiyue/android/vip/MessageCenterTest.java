/*
 * Tests the message center list: how each kind of message renders, where tapping it leads, which
 * actions are tracked, and which row is marked as visited. openAs sets the signed-in user on the
 * application model before building the activity, and the server holds the messages under user u1.
 * open also waits until every message is listed. ALL holds one message of each kind, indexed
 * sender 0, action 1, articleNotice 2, contentNotice 3, contrib 4, friendArticleUpdate 5, link 6,
 * order 7, product 8, redPacket 9, and the tests refer to rows by these positions.
 */
package com.dormevio.zhiyue.android.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.TestServer;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.utils.ActionTracker;
import com.dormevio.zhiyue.android.view.activity.vip.VipMessageCenterActivity;
import com.dormevio.zhiyue.server.StandInServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
    /**
     * The sender u9 differs from the signed-in u1, so a profile opened with u9 shows that the
     * message's own user was used.
     */
    static final String U = "'user':{'userId':'u9','name':'Ann'}";
    static final String A = "'article':{'id':'a1','title':'Art'}";
    static final String C = "'contrib':{'id':'c1','title':'Con'}";
    static final String[] ALL = {"'type':'sender','text':'hi'," + U, "'type':'action','text':'act'," + U + "," + A,
        "'type':'articleNotice'," + U + "," + A, "'type':'contentNotice'," + U + "," + C, "'type':'contrib'," + C,
        "'type':'friendArticleUpdate','friendArticleUpdate':{'updateDate':'2024-05-01'}",
        "'type':'link'," + U + ",'linkMessage':{'linkType':'0','msgId':'m1','items':['x','y']}",
        "'type':'order'," + U + ",'order':{'id':'o1'}", "'type':'product'," + U + ",'itemId':'p1'",
        "'type':'redPacket'," + U + ",'itemId':'i1','redPacket':{'redPacketId':'rp1'}"};
    StandInServer s;
    VipMessageCenterActivity activity;
    ListView list;

    @After
    public void stop() {
        s.stop();
    }

    void openAs(String user, String... messages) throws Exception {
        // The fragments are joined with "},{" inside braces and brackets to form the JSON array of
        // u1's messages.
        s = TestServer.start("{'messages':{'u1':[{" + String.join("},{", messages) + "}]}}");
        // A null user leaves the model untouched, which is how the anonymous case is set up.
        if (user != null) {
            ZhiyueApplication.instance.getZhiyueModel().setUser(new Gson().fromJson(user.replace('\'', '"'), User.class));
        }
        activity = Robolectric.buildActivity(VipMessageCenterActivity.class).setup().get();
        list = activity.findViewById(R.id.message_list);
    }

    void open(String... messages) throws Exception {
        openAs("{'userId':'u1'}", messages);
        // Waits for one adapter entry per message passed in; openAs alone does not wait.
        TestServer.waitFor(() -> list.getAdapter().getCount() == messages.length);
    }

    View row(int i) {
        // Builds a fresh view each call, so what it reports, such as isActivated, comes from the
        // adapter's current data and not from an old view.
        return list.getAdapter().getView(i, null, list);
    }

    /** Clicks view id of row i (0: the row) and returns what it started. */
    Intent tap(int i, int id) {
        View row = row(i);
        (id == 0 ? row : row.findViewById(id)).performClick();
        // Returns null when the tap started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    static void assertStarted(Intent intent, String activity, String extra, Object value) {
        // Compares only the simple class name, since the regex strips everything up to the last
        // dot.
        assertEquals(activity, intent.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        // The comparison uses equals, so the type matters: Integer 1 and String "1" differ.
        assertEquals(value, intent.getExtras().get(extra));
    }

    static String lastTracked() {
        List<String> tracked = ActionTracker.getTracked();
        // Throws if nothing has been tracked yet.
        return tracked.get(tracked.size() - 1);
    }

    @Test
    public void listsEveryKindOfMessage() throws Exception {
        open(ALL);
        assertEquals("hi", ((TextView) row(0).findViewById(R.id.message_text)).getText().toString());
        assertEquals("Ann", ((TextView) row(0).findViewById(R.id.message_name)).getText().toString());
        assertEquals("Art", ((TextView) row(2).findViewById(R.id.message_title)).getText().toString());
        assertEquals(2, ((ViewGroup) row(6).findViewById(R.id.message_items)).getChildCount());
        // The friend-update row has no user, and its avatar is hidden.
        assertEquals(View.GONE, row(5).findViewById(R.id.message_avatar).getVisibility());
        // One view type for each of the ten kinds of message.
        assertEquals(10, list.getAdapter().getViewTypeCount());
    }

    @Test
    public void anonymousUserSeesTheServersRefusal() throws Exception {
        // With no user set, the server refuses, the status shows the refusal and no rows are
        // listed.
        openAs(null, ALL);
        TextView status = activity.findViewById(R.id.message_status);
        TestServer.waitFor(() -> "请先登录".equals(status.getText().toString()));
        assertEquals(0, list.getAdapter().getCount());
    }

    @Test
    public void eachRowOpensItsTarget() throws Exception {
        open(ALL);
        // The rows that carry U; rows 4 and 5 have no user and are left out.
        for (int i : new int[] {0, 1, 2, 3, 6, 7, 8, 9}) {
            assertStarted(tap(i, R.id.message_avatar), "UserProfileActivity", "userId", "u9");
        }
        // The friend-update row opens the posts list of the signed-in user u1, not of any sender.
        assertStarted(tap(5, 0), "ArticlePostsListActivity", "userId", "u1");
        assertStarted(tap(7, 0), "OrderPlacedDetailActivity", "orderId", "o1");
        // The order title adds type as Integer 1, and the order id is passed as well.
        assertStarted(tap(7, R.id.message_title), "OrderPlacedDetailActivity", "type", 1);
        assertStarted(tap(8, 0), "OrderProductDetailInfoActivity", "itemId", "p1");
        assertEquals("action://message_notice?id=p1&target=product", lastTracked());
        assertStarted(tap(9, 0), "RedPacketReceiveDetailActivity", "redPacketId", "rp1");
        // The red packet is tracked as target "unknow", spelled as the code spells it.
        assertEquals("action://message_notice?id=i1&target=unknow", lastTracked());
        assertEquals("user_center_system", ZhiyueApplication.instance.getDataStatistic().getCurrentCenter());
        // A plain sender row starts nothing.
        assertNull(tap(0, 0));
    }

    @Test
    public void actionRowLeavesTheCenterAndMarksTheMessage() throws Exception {
        open(ALL);
        Intent article = tap(1, R.id.message_title);
        // The action title opens the article with entry "1" and finishes the message center.
        assertStarted(article, "ArticleActivityView", "articleId", "a1");
        assertEquals("1", article.getStringExtra("entry"));
        assertTrue(activity.isFinishing());
        assertTrue(row(1).isActivated());
        tap(4, 0);
        // Tapping another row moves the visited mark off row 1.
        assertFalse(row(1).isActivated());
    }

    @Test
    public void noticesOpenTheTabloidOrTheArticle() throws Exception {
        // Messages 0 and 1 differ only by tabloidItemId, message 2 has both contrib and article,
        // and message 3 has a blank tabloidItemId.
        open("'type':'articleNotice'," + U + "," + A + ",'tabloidItemId':'t1'", "'type':'articleNotice'," + U + "," + A,
                "'type':'contentNotice'," + U + "," + C + "," + A, "'type':'contentNotice'," + U + "," + A + ",'tabloidItemId':' '");
        assertStarted(tap(0, 0), "ArticleActivityView", "tabloidItemId", "t1");
        assertStarted(tap(1, 0), "ArticleActivityView", "entry", "1");
        // When a contentNotice has both, the contrib id c1 wins over the article and is tracked as
        // target "normal".
        assertStarted(tap(2, 0), "ArticleActivityView", "articleId", "c1");
        assertEquals("action://message_notice?id=c1&target=normal", lastTracked());
        Intent plain = tap(3, 0);
        assertStarted(plain, "ArticleActivityView", "articleId", "a1");
        // A tabloidItemId of one space counts as absent, so the article is opened and tracked as
        // "unknow".
        assertNull(plain.getStringExtra("tabloidItemId"));
        assertEquals("action://message_notice?id=a1&target=unknow", lastTracked());
    }

    @Test
    public void contribRowOpensContribElseArticleElseNothing() throws Exception {
        // A user with codeBlackList true; the three contrib rows hold a contrib, an article with a
        // tabloid id, and neither.
        openAs("{'userId':'u1','codeBlackList':true}", "'type':'contrib'," + C + "," + A, "'type':'contrib'," + A + ",'tabloidItemId':'t2'",
                "'type':'contrib','text':'none'");
        TestServer.waitFor(() -> list.getAdapter().getCount() == 3);
        Intent contrib = tap(0, R.id.message_title);
        assertStarted(contrib, "ArticleActivityView", "articleId", "c1");
        // The flag reaches the article screen as the int 1.
        assertEquals(1, contrib.getIntExtra("codeBlackList", -1));
        assertStarted(tap(1, 0), "ArticleActivityView", "tabloidItemId", "t2");
        assertEquals("action://message_notice?id=a1&target=unknow", lastTracked());
        // A contrib message with neither contrib nor article opens nothing.
        assertNull(tap(2, 0));
    }

    @Test
    public void linkItemsOpenTheListOrTheLinkedArticle() throws Exception {
        open("'type':'link'," + U + ",'linkMessage':{'linkType':'0','msgId':'m1','items':['x','y']}",
                "'type':'link','linkMessage':{'linkType':'1'," + A + ",'items':['z']}", "'type':'link','linkMessage':{'linkType':'1','items':['w']}");
        View items = row(0).findViewById(R.id.message_items);
        ((ViewGroup) items).getChildAt(1).performClick();
        // Tapping any link item of type '0' opens the message list with its msgId; child 1 is used
        // to show it is not only the first item.
        assertStarted(shadowOf(activity).getNextStartedActivity(), "MsgListActivity", "msgId", "m1");
        ((ViewGroup) row(1).findViewById(R.id.message_items)).getChildAt(0).performClick();
        assertStarted(shadowOf(activity).getNextStartedActivity(), "ArticleActivityView", "articleId", "a1");
        ((ViewGroup) row(2).findViewById(R.id.message_items)).getChildAt(0).performClick();
        // Type '1' with no article opens nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
