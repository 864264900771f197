/*
 * Checks that FixNavActivity builds the district feed from FEED, one card per navFeed entry, and
 * that clicks on each card start the expected screens and record tracking strings. open starts the
 * server, builds the activity and waits until the feed container holds six children. stop only
 * stops a server that was started, because answerSourceLineRule never opens one. The answer card's
 * source-line rules are tested apart from the feed, by binding hand-written JSON to
 * FeedItemAnswerHolder on an inflated layout. The menu tests read the sliding menu and the tab
 * bar.
 */
package com.dormevio.zhiyue.android.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.TestServer;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.chatting.DiscoverType;
import com.dormevio.zhiyue.android.utils.ActionTracker;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.android.view.navigation.FeedItemAnswerHolder;
import com.dormevio.zhiyue.android.view.navigation.FeedItemSubjectHolder;
import com.dormevio.zhiyue.server.StandInServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    /**
     * Types 1 to 4 carry the values that the assertions read back, while types 5 and 6 carry
     * nothing and are only checked for their layouts. The navMenu item names are what
     * menuLoadsIntoTheMainScreen expects in the sliding menu.
     */
    static final String FEED = "{'navClips':[{'id':'c1','name':'首页','columnType':18},{'id':'c6','name':'二手','template':'list'}],"
            + "'navMenu':{'title':'生活圈','items':[{'id':'c6','name':'二手'},{'id':'c7','name':'拼车'}]},'navFeed':["
            + "{'type':1,'from':'feed','postion':0,'feedInfo':{'feedId':'f1','position':0},'clipMeta':{'id':'c6','name':'二手'},"
            + "'article':{'id':'a1','title':'修车?','clipId':'c6','data':{'replyCount':'5'},'creator':{'userId':'u2','name':'小王'}}},"
            + "{'type':2,'from':'feed','postion':1,'feedInfo':{'feedId':'f1','position':1},"
            + "'subject':{'subjectId':'s1','clipId':'c6','title':'周末','actionCount':12,'dynamicCount':3},"
            + "'dynamic':{'id':'a2','title':'去爬山','creator':{'name':'小李'}}},"
            + "{'type':3,'from':'feed','postion':2,'feedInfo':{'feedId':'f1','position':2},"
            + "'multiSubject':{'title':'热门','subjects':[{'subjectId':'s2','title':'美食'},{'subjectId':'s3','title':'电影'}]}},"
            + "{'type':4,'from':'feed','postion':3,'multiUser':{'title':'达人','userType':'2','users':[{'userId':'u3','name':'老张'}]}},"
            + "{'type':5},{'type':6}]}";

    StandInServer server;
    Activity activity;
    ViewGroup feed;

    void open() throws Exception {
        server = TestServer.start(FEED);
        activity = Robolectric.buildActivity(FixNavActivity.class).setup().get();
        feed = activity.findViewById(R.id.ll_district_feed);
        // Six children, one per navFeed entry, means every card has been added.
        TestServer.waitFor(() -> feed.getChildCount() == 6);
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop();
        }
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the intent of the next activity the click started, or null when it started none.
     */
    Intent clicked(View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void districtPageShowsEachCard() throws Exception {
        open();
        View answer = feed.getChildAt(0);
        assertEquals("修车?", text(answer, R.id.tv_ima_desc));
        assertEquals("5回答", text(answer, R.id.tv_ima_count));
        assertEquals("小王", text(answer, R.id.ndmfi_tv_user_name));
        assertEquals("来自 二手", text(answer, R.id.ndmfi_tv_clip_name));
        View subject = feed.getChildAt(1);
        assertEquals("#周末#", text(subject, R.id.tv_fimai_title));
        assertEquals("12人参与 · 3条动态", text(subject, R.id.tv_fimai_content));
        assertEquals(View.GONE, subject.findViewById(R.id.v_fimai_line).getVisibility());
        assertEquals(View.VISIBLE, subject.findViewById(R.id.view_fimai_border).getVisibility());
        assertEquals("小李", text(subject, R.id.tv_fid_name));
        View multiSubject = feed.getChildAt(2);
        ViewGroup rows = multiSubject.findViewById(R.id.ll_fims_user_container);
        assertEquals("热门", text(multiSubject, R.id.tv_clt_title));
        assertEquals(2, rows.getChildCount());
        assertEquals("#电影#", text(rows.getChildAt(1), R.id.tv_fimai_title));
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.v_fimai_line).getVisibility());
        assertEquals(View.GONE, rows.getChildAt(1).findViewById(R.id.v_fimai_line).getVisibility());
        View multiUser = feed.getChildAt(3);
        assertEquals("达人", text(multiUser, R.id.tv_clt_title));
        assertEquals("老张", text(((ViewGroup) multiUser.findViewById(R.id.ll_fimu_user_container)).getChildAt(0), R.id.tv_fimui_name));
        // Types 5 and 6 are only checked for inflating their own layouts.
        assertTrue(feed.getChildAt(4).findViewById(R.id.tv_imml_label_title_1) != null);
        assertTrue(feed.getChildAt(5).findViewById(R.id.riv_immq_1) != null);
    }

    /**
     * Single quotes are swapped for double quotes so Gson can parse the JSON. Each call binds a
     * new holder to the same card, so every bind must reset the state the previous one left on the
     * views.
     */
    FeedItemAnswerHolder bind(View card, String json) {
        FeedItemAnswerHolder holder = new FeedItemAnswerHolder(card);
        holder.bindAnswer(new Gson().fromJson(json.replace('\'', '"'), MixFeedItemBvo.class));
        return holder;
    }

    @Test
    public void answerSourceLineRule() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        View card = View.inflate(activity, R.layout.feed_item_answer, null);
        TextView source = card.findViewById(R.id.ndmfi_tv_clip_name);
        String clip = "'clipMeta':{'name':'二手'},";
        bind(card, "{" + clip + "'article':{'data':{'replyCount':'0'},'creator':{'name':'A','skillDesc':'修车','helpUser':{'helpCnt':3}}}}");
        assertEquals("| 修车", source.getText().toString());
        assertFalse(source.hasOnClickListeners());
        assertEquals("", text(card, R.id.tv_ima_count));
        bind(card, "{" + clip + "'article':{'creator':{'name':'A','helpUser':{'helpCnt':3}}}}");
        assertEquals("帮助了3人", source.getText().toString());
        bind(card, "{" + clip + "'article':{'creator':{'name':'A','helpUser':{'helpCnt':0}}}}");
        assertEquals("来自 二手", source.getText().toString());
        assertTrue(source.hasOnClickListeners());
        bind(card, "{'article':{}}");
        assertEquals(View.INVISIBLE, source.getVisibility());
        assertFalse(source.hasOnClickListeners());
        assertEquals("管理员", text(card, R.id.ndmfi_tv_user_name));
    }

    @Test
    public void cardsOpenTheirTargets() throws Exception {
        open();
        View answer = feed.getChildAt(0);
        assertEquals("a1", clicked(answer.findViewById(R.id.tv_ima_click_answer)).getStringExtra("articleId"));
        assertEquals("a1", clicked(answer.findViewById(R.id.tv_ima_desc)).getStringExtra("articleId"));
        assertEquals("c6", clicked(answer.findViewById(R.id.ndmfi_tv_clip_name)).getStringExtra("clipId"));

        // The tracker size is taken first, so the entries added by these clicks are read by offset
        // from it.
        int tracked = ActionTracker.getTracked().size();
        Intent subject = clicked(feed.getChildAt(1));
        assertEquals("s1", subject.getStringExtra("subjectId"));
        assertEquals("c6", subject.getStringExtra("clipId"));
        assertEquals("feed", subject.getStringExtra("from"));
        assertEquals(1, subject.getIntExtra("position", -1));
        // The tracking string is built from feedId, the item's position and type, the clicked
        // target's id and clickType 2.
        assertEquals("feed://click?feedId=f1&position=1&type=2&targetId=s1&clickType=2", ActionTracker.getTracked().get(tracked));
        // Rebinding the subject card with no subjectId leaves its click starting nothing.
        new FeedItemSubjectHolder(feed.getChildAt(1)).bindSubject(feed.getChildAt(1), new Gson().fromJson("{\"subject\":{\"title\":\"x\"}}", MixFeedItemBvo.class));
        assertNull(clicked(feed.getChildAt(1)));

        ViewGroup rows = feed.getChildAt(2).findViewById(R.id.ll_fims_user_container);
        // A row of the multi-subject card opens its own subject with flag set. It records a
        // tracking entry at position 2 and type 3.
        Intent row = clicked(rows.getChildAt(1));
        assertEquals("s3", row.getStringExtra("subjectId"));
        assertTrue(row.getBooleanExtra("flag", false));
        assertEquals("feed://click?feedId=f1&position=2&type=3&targetId=s3&clickType=2", ActionTracker.getTracked().get(tracked + 1));

        View multiUser = feed.getChildAt(3);
        Intent user = clicked(((ViewGroup) multiUser.findViewById(R.id.ll_fimu_user_container)).getChildAt(0));
        assertEquals("u3", user.getStringExtra("userId"));
        // The user click adds no tracking entry, so the count stays two past the start.
        assertEquals(tracked + 2, ActionTracker.getTracked().size());
        DiscoverType discover = (DiscoverType) clicked(multiUser.findViewById(R.id.tv_fimu_more)).getSerializableExtra("discoverType");
        // The "more" button passes a DiscoverType that carries the multiUser title.
        assertEquals(10002, discover.getType());
        assertEquals("达人", discover.getTitle());
    }

    @Test
    public void menuLoadsIntoTheMainScreen() throws Exception {
        open();
        // The menu text is the navMenu item names joined by a newline.
        assertEquals("二手\n拼车", text(activity.getWindow().getDecorView(), R.id.tv_sliding_menu));
    }

    @Test
    public void menuFailureShowsMessage() throws Exception {
        server = TestServer.start("{}");
        server.stop();
        activity = Robolectric.buildActivity(FixNavActivity.class).setup().get();
        TestServer.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.nav_tab_bar)).getChildCount());
    }
}
