/*
 * Each test builds the article comments page against a server seeded with one login user and one
 * article, signs in user u1 if asked, waits for the article title and opens the input from the
 * bottom bar. Results are checked on the server's lists comment_comments, comment_images,
 * comment_audios and comment_grabs, and on dialogs, toasts and started activities. Recording is
 * driven by touch events on the record button, with the main looper's clock advanced to stand for
 * time held. Every test must call open, because stop uses the server it starts.
 */
package com.dormevio.zhiyue.android.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.TestServer;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.activity.article.ArticleForumActivity;
import com.dormevio.zhiyue.android.view.activity.vip.VipLoginActivity;
import com.dormevio.zhiyue.android.view.commen.LoadMoreListView;
import com.dormevio.zhiyue.server.StandInServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The comment input on an article's comments page: text, image, voice, and its view. */
@RunWith(RobolectricTestRunner.class)
public class CommentInputTest {
    StandInServer s;
    Activity f;
    EditText text;
    /**
     * open reads this field, so a test can replace it before opening, as the grab test does.
     */
    String article = "{'id':'a1','itemId':'i1','title':'T1'}";

    @After
    public void stop() {
        s.stop();
    }

    void open(boolean signedIn) throws Exception {
        // The user demo/demo is what the login tests sign in with.
        s = TestServer.start("{'users':[{'userId':'u1','name':'demo','password':'demo'}],'article_articles':[" + article + "]}");
        if (signedIn) {
            // Signing in through the application model skips the login screen entirely.
            User user = new Gson().fromJson("{\"userId\":\"u1\"}", User.class);
            ((ZhiyueApplication) ZhiyueApplication.getInstance()).getZhiyueModel().setUser(user);
        }
        f = Robolectric.buildActivity(ArticleForumActivity.class, new Intent().putExtra("articleId", "a1")).setup().get();
        TextView title = f.findViewById(R.id.forum_title);
        // Waits for the article to load before touching the input, so the comment has an article
        // to go to.
        TestServer.waitFor(() -> "T1".equals(title.getText().toString()));
        f.findViewById(R.id.forum_bottom_bar).performClick();
        text = f.findViewById(R.id.text);
    }

    JsonObject comment(int i) {
        // Index i is the order in which the server stored the comments.
        return s.list("comment_comments").get(i).getAsJsonObject();
    }

    static void touch(View v, int action, float y) {
        // Both times are 0 and x is fixed at 10, so only action and y matter; idling afterwards
        // runs handlers the touch posted.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keyboardSendPostsTextAndListShowsIt() throws Exception {
        open(false);
        text.setText("hello");
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Signed out, send shows a login alert instead of posting.
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
        User user = new Gson().fromJson("{\"userId\":\"u1\"}", User.class);
        ((ZhiyueApplication) f.getApplication()).getZhiyueModel().setUser(user);
        // Text of spaces only is refused as empty.
        text.setText("  ");
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
        text.setText("hello");
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        ListView list = ((LoadMoreListView) f.findViewById(R.id.forum_list)).getRefreshableView();
        TestServer.waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals("u1", comment(0).get("userId").getAsString());
        assertEquals("hello", comment(0).get("text").getAsString());
        // A row renders as "userId: text".
        assertEquals("u1: hello", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
    }

    @Test
    public void signInFromTheInputReturnsOkAndTheCommentIsTheUsers() throws Exception {
        open(false);
        touch(text, MotionEvent.ACTION_DOWN, 5);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(f).getNextStartedActivityForResult().intent;
        // The login activity is built from the intent that was started, so it gets the same
        // extras.
        Activity login = Robolectric.buildActivity(VipLoginActivity.class, started).setup().get();
        ((EditText) login.findViewById(R.id.et_login_name)).setText("demo");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("bad");
        login.findViewById(R.id.btn_login_submit).performClick();
        TestServer.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password shows an error toast and leaves the login screen open.
        assertFalse(login.isFinishing());
        ((EditText) login.findViewById(R.id.et_login_password)).setText("demo");
        login.findViewById(R.id.btn_login_submit).performClick();
        TestServer.waitFor(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // The result is delivered back by hand, and the next send then posts as u1.
        shadowOf(f).receiveResult(started, Activity.RESULT_OK, null);
        text.setText("hi");
        text.onEditorAction(EditorInfo.IME_ACTION_SEND);
        TestServer.waitFor(() -> s.list("comment_comments").size() == 1);
        assertEquals("u1", comment(0).get("userId").getAsString());
        Activity back = Robolectric.buildActivity(VipLoginActivity.class, started).setup().get();
        // Leaving the login screen with back returns RESULT_CANCELED.
        back.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(back).getResultCode());
    }

    @Test
    public void signedOutPressesAskOnceAndRecordNothing() throws Exception {
        open(false);
        touch(text, MotionEvent.ACTION_DOWN, 5);
        touch(text, MotionEvent.ACTION_UP, 5);
        // A press and release on the text field together raise only one dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        f.findViewById(R.id.input_voice_toggle).performClick();
        View record = f.findViewById(R.id.input_record);
        // Signed out, pressing record asks again instead of showing the recording tip.
        touch(record, MotionEvent.ACTION_DOWN, 100);
        touch(record, MotionEvent.ACTION_MOVE, 100);
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        assertTrue(f.findViewById(R.id.input_recording_tip).getVisibility() != View.VISIBLE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(record, MotionEvent.ACTION_UP, 100);
        // The sleep lets any background work finish before the final idle, so a late upload would
        // be counted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, s.list("comment_comments").size());
    }

    @Test
    public void sendWithImageUploadsImageThenComment() throws Exception {
        open(true);
        f.findViewById(R.id.input_voice_toggle).performClick();
        // The image button is reached after the voice toggle, and it starts a picker for a result.
        f.findViewById(R.id.input_image).performClick();
        Intent pick = shadowOf(f).getNextStartedActivityForResult().intent;
        File image = File.createTempFile("pick", ".png");
        // Two bytes, so the recorded upload size of 2 shows the file itself was sent.
        Files.write(image.toPath(), new byte[]{7, 7});
        shadowOf(f).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertEquals("已选择1张图片", ((TextView) f.findViewById(R.id.input_preview_text)).getText().toString());
        text.setText("pic");
        f.findViewById(R.id.input_preview_send).performClick();
        TestServer.waitFor(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, s.list("comment_images").get(0).getAsJsonObject().get("size").getAsInt());
        // The image is uploaded first, and the comment carries the id the server gave it.
        assertEquals("[\"img1\"]", comment(0).get("images").toString());
        assertEquals("pic", comment(0).get("text").getAsString());
        // A successful send hides the whole input.
        assertEquals(View.GONE, f.findViewById(R.id.forum_input).getVisibility());
    }

    @Test
    public void grabArticleTakesAGrab() throws Exception {
        // Must be set before open, which reads this field to seed the server.
        article = "{'id':'a1','itemId':'i1','title':'T1','grab':true}";
        open(true);
        text.setText("me");
        f.findViewById(R.id.input_send).performClick();
        TestServer.waitFor(() -> "抢到了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("u1", s.list("comment_grabs").get(0).getAsJsonObject().get("userId").getAsString());
        // A grab article records a grab instead of a comment.
        assertEquals(0, s.list("comment_comments").size());
    }

    @Test
    public void heldVoiceSendsLongTakesAtMaxAtOnceAndSlideCancels() throws Exception {
        open(true);
        f.findViewById(R.id.input_voice_toggle).performClick();
        View record = f.findViewById(R.id.input_record);
        // The recording is read from this cache path, so its four bytes are written after the
        // press has started recording.
        File take = new File(f.getCacheDir(), "voice/record.amr");
        touch(record, MotionEvent.ACTION_DOWN, 100);
        assertEquals(View.VISIBLE, f.findViewById(R.id.input_recording_tip).getVisibility());
        Files.write(take.toPath(), new byte[]{1, 2, 3, 4});
        // Holding for 3 seconds gives a duration of 3.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        touch(record, MotionEvent.ACTION_UP, 100);
        TestServer.waitFor(() -> s.list("comment_comments").size() == 1);
        assertEquals(3, comment(0).get("duration").getAsInt());
        assertEquals(4, s.list("comment_audios").get(0).getAsJsonObject().get("size").getAsInt());
        touch(record, MotionEvent.ACTION_DOWN, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Moving to y 600 shows the cancel tip, and releasing there sends nothing.
        touch(record, MotionEvent.ACTION_MOVE, 600);
        assertEquals(View.VISIBLE, f.findViewById(R.id.input_cancel_tip).getVisibility());
        touch(record, MotionEvent.ACTION_UP, 600);
        touch(record, MotionEvent.ACTION_DOWN, 100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A 1-second hold is too short and sends nothing, so the count stays at 1.
        touch(record, MotionEvent.ACTION_UP, 100);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, s.list("comment_comments").size());
        touch(record, MotionEvent.ACTION_DOWN, 100);
        // Holding for 61 seconds sends at 60 seconds without a release, and the later release does
        // not add a second comment to what is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        TestServer.waitFor(() -> s.list("comment_comments").size() == 2);
        assertEquals(60, comment(1).get("duration").getAsInt());
        touch(record, MotionEvent.ACTION_UP, 100);
    }

    @Test
    public void inputViewSwitchesToTextAndMoreOpensArticle() throws Exception {
        open(true);
        View panel = f.findViewById(R.id.input_extra_bar);
        f.findViewById(R.id.input_voice_toggle).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Touching the text hides the extra bar and selects the text-mode icon.
        touch(text, MotionEvent.ACTION_DOWN, 5);
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(f.findViewById(R.id.input_text_mode_icon).isSelected());
        f.findViewById(R.id.input_voice_toggle).performClick();
        f.findViewById(R.id.input_more).performClick();
        // "More" opens the article a1 itself.
        assertEquals("a1", shadowOf(f).getNextStartedActivity().getStringExtra("articleId"));
    }
}
