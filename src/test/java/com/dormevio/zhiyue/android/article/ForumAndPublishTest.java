/*
 * Checks two screens against a seeded server. The first is ArticleForumActivity: its bottom bar
 * hides on upward list drags and comes back on downward ones, its topic title opens the topic, and
 * its back key closes the input before it exits. The second is SelectPublishActivity, which puts
 * eight clips into a six-item grid and a list of the rest and returns the clip picked. Touches and
 * keys are sent as synthetic events through the real views. NATIVE graphics mode is used where the
 * title's text must be measured and laid out.
 */
package com.dormevio.zhiyue.android.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.TestServer;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;
import com.dormevio.zhiyue.android.view.activity.article.SelectPublishActivity;
import com.dormevio.zhiyue.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** The comments page's bar, topic title and back key; the publish screen's clips. */
@RunWith(RobolectricTestRunner.class)
public class ForumAndPublishTest {
    StandInServer s;

    @After
    public void stop() {
        s.stop();
    }

    /**
     * Makes one MotionEvent with downTime and eventTime 0; callers send DOWN and then MOVEs to the
     * same view, so it sees them as one gesture.
     */
    static void touch(View v, int action, float x, float y) {
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** The back key, down and up, through the window as a phone sends it: before the keyboard, then on. */
    static void pressBack(Activity f) {
        // Idling first lets pending focus and input work settle, so the key meets the window in
        // its current state.
        shadowOf(Looper.getMainLooper()).idle();
        View window = f.getWindow().getDecorView();
        for (int action : new int[]{KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP}) {
            KeyEvent key = new KeyEvent(action, KeyEvent.KEYCODE_BACK);
            // Follows the platform order: the pre-IME pass runs first, and the normal dispatch
            // runs only if that pass did not consume the key.
            if (!window.dispatchKeyEventPreIme(key)) {
                window.dispatchKeyEvent(key);
            }
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void forumBarFollowsMovesTitleOpensTopicBackClosesInput() throws Exception {
        s = TestServer.start("{'article_articles':[{'id':'a1','itemId':'i1','clipId':'c1','title':'T1','subject':{'subjectId':'s1','title':'Topic'}}]}");
        Activity f = Robolectric.buildActivity(ArticleForumActivity.class, new Intent().putExtra("articleId", "a1")).setup().get();
        TextView title = f.findViewById(R.id.forum_title);
        TestServer.waitFor(() -> "Topic".equals(title.getText().toString()));
        View bar = f.findViewById(R.id.forum_bottom_bar);
        View input = f.findViewById(R.id.forum_input);
        View list = f.findViewById(R.id.forum_list);
        // Going from y 100 to 80 is a 20-pixel upward drag, which hides the bar; going on to 150
        // drags down and shows it again.
        touch(list, MotionEvent.ACTION_DOWN, 10, 100);
        touch(list, MotionEvent.ACTION_MOVE, 10, 80);
        assertEquals(View.GONE, bar.getVisibility());
        touch(list, MotionEvent.ACTION_MOVE, 10, 150);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // A touch one pixel inside the padding lands on the title's first line and opens the
        // topic, carrying both the subject id and the clip id.
        touch(title, MotionEvent.ACTION_DOWN, title.getPaddingLeft() + 1, title.getPaddingTop() + 1);
        Intent topic = shadowOf(f).getNextStartedActivity();
        assertEquals("s1", topic.getStringExtra("subjectId"));
        assertEquals("c1", topic.getStringExtra("clipId"));
        // Opening the input and then switching on voice gives two layers. The first back closes
        // the input and its extra bar without finishing, and the second back finishes.
        bar.performClick();
        assertEquals(View.VISIBLE, input.getVisibility());
        f.findViewById(R.id.input_voice_toggle).performClick();
        pressBack(f);
        assertEquals(View.GONE, input.getVisibility());
        assertEquals(View.GONE, f.findViewById(R.id.input_extra_bar).getVisibility());
        assertFalse(f.isFinishing());
        pressBack(f);
        assertTrue(f.isFinishing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void wrappedTopicTitleOpensTopicFromItsLastLine() throws Exception {
        // Six copies of "Topic gy" make a title too wide for one line, as the width check below
        // confirms, so the text wraps.
        String topic = String.join(" ", Collections.nCopies(6, "Topic gy"));
        s = TestServer.start("{'article_articles':[{'id':'a1','itemId':'i1','title':'T1','subject':{'subjectId':'s1','title':'" + topic + "'}}]}");
        Activity f = Robolectric.buildActivity(ArticleForumActivity.class, new Intent().putExtra("articleId", "a1")).setup().get();
        TextView title = f.findViewById(R.id.forum_title);
        TestServer.waitFor(() -> topic.equals(title.getText().toString()));
        Rect text = new Rect();
        title.getPaint().getTextBounds(topic, 0, topic.length(), text);
        assertTrue(text.width() > title.getWidth() - title.getPaddingLeft() - title.getPaddingRight());
        // Adding the measured text height to the top padding puts the touch below the first line,
        // so it shows that a tap on a later wrapped line still opens the topic.
        touch(title, MotionEvent.ACTION_DOWN, title.getPaddingLeft() + 1, title.getPaddingTop() + text.height() + 1);
        assertEquals("s1", shadowOf(f).getNextStartedActivity().getStringExtra("subjectId"));
    }

    @Test
    public void forumShowsNoticeWhileArticleIsMissing() throws Exception {
        // With an empty state, a9 is never found; the bar then only shows a waiting toast and
        // keeps the input hidden.
        s = TestServer.start("{}");
        Activity f = Robolectric.buildActivity(ArticleForumActivity.class, new Intent().putExtra("articleId", "a9")).setup().get();
        TestServer.waitFor(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
        f.findViewById(R.id.forum_bottom_bar).performClick();
        assertEquals("正在获取文章请稍后", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, f.findViewById(R.id.forum_input).getVisibility());
    }

    @Test
    public void publishListsClipsAndReturnsTheSeventh() throws Exception {
        // Builds eight clips, c1 to c8, named n1 to n8.
        StringBuilder clips = new StringBuilder();
        for (int i = 1; i <= 8; i++) {
            clips.append(i > 1 ? "," : "").append("{'clipId':'c").append(i).append("','name':'n").append(i).append("'}");
        }
        s = TestServer.start("{'article_clips':[" + clips + "]}");
        Activity p = Robolectric.buildActivity(SelectPublishActivity.class).setup().get();
        AdapterView<?> grid = p.findViewById(R.id.publish_clips);
        AdapterView<?> more = p.findViewById(R.id.publish_more_clips);
        // The second list is awaited because it fills with c7 and c8 once the first six fill the
        // grid. Its position 0 is c7, which the screen returns as clipId before it finishes.
        TestServer.waitFor(() -> more.getAdapter().getCount() == 2);
        assertEquals(6, grid.getAdapter().getCount());
        more.performItemClick(null, 0, 0);
        assertEquals("c7", shadowOf(p).getResultIntent().getStringExtra("clipId"));
        assertTrue(p.isFinishing());
    }
}
