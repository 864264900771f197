/*
 * Opens ArticleActivityView on article a1, written by u1, with one recommendation a2, against a
 * seeded server. It then checks the HTML handed to the WebView, where each kind of link is routed,
 * what the phone, enroll, share and menu buttons do, and how long the recommendation card stays.
 * Each test calls open first, which starts the server, optionally signs a user in, builds the
 * activity and waits for the title. The shared fields s, a and web are set there, and stop shuts
 * the server after every test.
 */
package com.dormevio.zhiyue.android.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.TestServer;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.user.User;
import com.dormevio.zhiyue.android.view.activity.article.ArticleActivityView;
import com.dormevio.zhiyue.server.StandInServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The article screen: it shows, its links route, its buttons act, its card shows, a draft deletes. */
@RunWith(RobolectricTestRunner.class)
public class ArticleScreenTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    StandInServer s;
    Activity a;
    WebView web;

    @After
    public void stop() {
        s.stop();
    }

    /**
     * Builds a User with only userId through Gson and sets it on the application's model; open
     * calls it before building the activity, so the screen starts with that user.
     */
    static void signIn(String id) {
        User user = new Gson().fromJson("{\"userId\":\"" + id + "\"}", User.class);
        ((ZhiyueApplication) ZhiyueApplication.getInstance()).getZhiyueModel().setUser(user);
    }

    void open(String image, String user) throws Exception {
        // The image url is spliced in so that one test can point at a real file and the others at
        // an unreachable http url.
        s = TestServer.start("{'article_articles':[{'id':'a1','itemId':'i1','clipId':'c1','userId':'u1','title':'T1','phone':'555',"
                + "'enrollUrl':'https://example.org/enroll','share':1,'users':{'u2':{'userId':'u2','name':'Wang'}},"
                + "'content':{'html':'<p>hello</p>','images':[{'imageId':'p1','url':'" + image + "'}]}}],"
                + "'article_recommends':[{'articleId':'a2','title':'Rec','summary':'S'}]}");
        if (user != null) {
            signIn(user);
        }
        // setup runs create, start and resume, but the article arrives in the background, so the
        // title is awaited rather than read at once.
        a = Robolectric.buildActivity(ArticleActivityView.class, new Intent().putExtra("articleId", "a1")).setup().get();
        TestServer.waitFor(() -> "T1".equals(text(R.id.article_title)));
        web = a.findViewById(R.id.article_web);
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent off the queue and renders it. An explicit intent becomes its
     * short class name plus extras, and an implicit one becomes action plus data, for example
     * "android.intent.action.DIAL tel:555". When nothing was started it returns null.
     */
    String next() {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i == null ? null : i.getComponent() != null ? i.getComponent().getShortClassName() + " " + i.getExtras() : i.getAction() + " " + i.getData();
    }

    @Test
    public void showsArticleAndSwapsImagesIn() throws Exception {
        // A real three-byte file gives a file: url the app can read, so the image script that runs
        // after page load has something to point at.
        File image = tmp.newFile("p1.png");
        Files.write(image.toPath(), new byte[]{1, 2, 3});
        open(image.toURI().toString(), null);
        ShadowWebView sw = shadowOf(web);
        String page = sw.getLastLoadDataWithBaseURL().data;
        assertTrue(page.contains("<h2>T1</h2><p>hello</p>") && page.contains("href=\"/viewImg?img=p1\"><img id=\"p1\""));
        // Images start blocked and are expected to be let through only once progress reaches 100.
        assertFalse(web.getSettings().getLoadsImagesAutomatically());
        sw.getWebChromeClient().onProgressChanged(web, 100);
        assertTrue(web.getSettings().getLoadsImagesAutomatically());
        // Finishing the page is expected to trigger a javascript: load that sets image p1 from
        // article_images/p1; it is awaited because that load comes back through the looper.
        sw.getWebViewClient().onPageFinished(web, "about:blank");
        TestServer.waitFor(() -> String.valueOf(sw.getLastLoadedUrl()).startsWith("javascript:"));
        assertTrue(sw.getLastLoadedUrl().contains("getElementById('p1')") && sw.getLastLoadedUrl().contains("article_images/p1'"));
    }

    @Test
    public void linksGoWhereTheyShould() throws Exception {
        open("http://x/p1.png", null);
        WebViewClient c = shadowOf(web).getWebViewClient();
        // app is the server's own base url, so paths such as viewImg, i/a5 and jsapi/close count
        // as links into the app.
        String app = "http://" + s.host() + "/";
        // Each pair is a url and the prefix that next() must start with. Every route's intent is
        // taken off the queue before the following one fires, so order does not matter.
        String[][] routes = {
                {app + "viewImg?img=p1", ".view.activity.image.ImageViewerActivity"},
                {"tel:777", "android.intent.action.DIAL tel:777"},
                {"local:help.html", ".view.activity.web.WebPageActivity"},
                {"http://portal.example/c/https://example.org/x?view=fullscreen", ".view.activity.FullscreenWebviewActivity"},
                {"http://portal.example/g/u9", ".view.activity.chatting.ChattingActivity"},
                {app + "i/a5", ".view.activity.article.ArticleActivityView"},
                {"https://portal.example/p/p7", ".view.activity.order.OrderProductDetailInfoActivity"},
                {"http://portal.example/u/u2", ".view.activity.user.UserProfileActivity"},
                {"http://portal.example/x/1", ".view.activity.web.WebPageActivity"},
                {"https://example.org/page", ".view.activity.web.WebPageActivity"}};
        for (String[] route : routes) {
            assertTrue(route[0], c.shouldOverrideUrlLoading(web, route[0]));
            String next = next();
            assertTrue(route[0] + " -> " + next, next.startsWith(route[1]));
        }
        // mailto is left to the WebView, so no intent is queued and next() returns null.
        assertFalse(c.shouldOverrideUrlLoading(web, "mailto:a@b.c"));
        assertNull(next());
        // Only the tel link and the portal x link are expected in the log, hence exactly two
        // entries; the list is awaited because the log entries reach the server in the background.
        TestServer.waitFor(() -> s.state().has("article_logs") && s.list("article_logs").size() == 2);
        String logs = s.list("article_logs").toString();
        assertTrue(logs, logs.contains("\"value\":\"777\"") && logs.contains("\"value\":\"http://portal.example/x/1\""));
        // An f link brings up a dialog; confirming it starts login for a result, with requestCode
        // 10 also carried as an extra.
        assertTrue(c.shouldOverrideUrlLoading(web, "http://portal.example/f/o9"));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(10, login.getIntExtra("requestCode", 0));
        // jsapi/close is consumed and finishes the activity.
        assertTrue(c.shouldOverrideUrlLoading(web, app + "jsapi/close"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void phoneDialsAndLogsEnrollOpensShareShares() throws Exception {
        open("http://x/p1.png", null);
        // Dialing also writes a log entry of type phone, which is awaited before it is read.
        a.findViewById(R.id.article_phone).performClick();
        assertEquals("android.intent.action.DIAL tel:555", next());
        TestServer.waitFor(() -> s.state().has("article_logs"));
        assertEquals("phone", s.list("article_logs").get(0).getAsJsonObject().get("type").getAsString());
        a.findViewById(R.id.article_enroll).performClick();
        assertTrue(next().contains("https://example.org/enroll"));
        // Share first asks in a dialog; after confirming, the test waits for the success toast and
        // expects the server to hold a share whose text is the article title.
        a.findViewById(R.id.article_share).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.waitFor(() -> "分享成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("T1", s.list("article_shares").get(0).getAsJsonObject().get("text").getAsString());
    }

    @Test
    public void recommendedCardShowsOpensAndGoes() throws Exception {
        open("http://x/p1.png", null);
        // The card appears only after the recommendation is fetched, so its title view is awaited;
        // showing it is expected to store a nonzero rec_tag in user settings.
        TestServer.waitFor(() -> a.findViewById(R.id.tv_lar_title) != null);
        assertEquals("Rec", text(R.id.tv_lar_title));
        assertTrue(((ZhiyueApplication) a.getApplication()).getUserSettings().getLong("rec_tag", 0) > 0);
        ((android.view.View) a.findViewById(R.id.tv_lar_title).getParent().getParent()).performClick();
        assertTrue(next().contains("articleId=a2"));
        // Advancing the looper by 61 seconds runs the card's delayed work, after which its title
        // view is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertNull(a.findViewById(R.id.tv_lar_title));
    }

    @Test
    public void authorDeletesDraftOnce() throws Exception {
        // Signed in as u1, the article's author, menu item 1 deletes the draft and the server's
        // list empties. A second delete gets a different toast instead of succeeding, and
        // finishing still leaves deleted=true in the result.
        open("http://x/p1.png", "u1");
        a.findViewById(R.id.article_menu).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(menu).clickOnItem(1);
        TestServer.waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, s.list("article_articles").size());
        a.findViewById(R.id.article_menu).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        TestServer.waitFor(() -> "草稿不存在".equals(ShadowToast.getTextOfLatestToast()));
        a.finish();
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("deleted", false));
    }
}
