/*
 * Robolectric test that starts StandInServer from the data directory, points ServerHost at it,
 * optionally logs in, then builds and sets up the chosen activity with extras parsed from system
 * properties. It waits until visible text is on screen, lays the window out at 480 by 800, saves a
 * PNG and the collected text under target, and checks the activity isn't finishing. The server is
 * stopped in finally whatever fails.
 */
package com.dormevio.zhiyue.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormevio.zhiyue.android.api.client.config.ServerHost;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;
import com.dormevio.zhiyue.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * The start command, and the test that the app starts: the server stand-in runs on stubs/data, the
 * activity named by -Dstart.activity (FixNavActivity by default) opens with the extras of
 * -Dstart.extras ("name=value,...", strings; "name:int=1" and "name:boolean=true" typed), signed in first as -Dstart.login ("name:password") when given,
 * and its screen goes to target/screen.png and target/screen.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {
    @Test
    public void appStartsOnSampleData() throws Exception {
        // ServerHost.host is set before the model or any activity is used, so their requests go to
        // this server's host.
        StandInServer server = StandInServer.startFile(System.getProperty("start.data", "stubs/data"), 0);
        ServerHost.host = server.host();
        try {
            String login = System.getProperty("start.login", "");
            // Only a value with a colon logs in, split at the first colon, so "u:p:q" logs in "u"
            // with password "p:q"; the empty default skips login.
            if (login.contains(":")) {
                ZhiyueApplication.getInstance().getZhiyueModel().login(login.substring(0, login.indexOf(':')),
                        login.substring(login.indexOf(':') + 1));
            }
            Class<?> type = Class.forName(System.getProperty("start.activity", FixNavActivity.class.getName()));
            Intent intent = new Intent();
            // Pairs without "=" are skipped, which covers the empty default; the value is
            // everything after the first "=", and a suffix picks the type, so "count:int=3" puts
            // int 3 under "count" after cutting 4 characters, while ":boolean" cuts 8.
            for (String pair : System.getProperty("start.extras", "").split(",")) {
                if (pair.contains("=")) {
                    String name = pair.substring(0, pair.indexOf('='));
                    String value = pair.substring(pair.indexOf('=') + 1);
                    if (name.endsWith(":int")) {
                        intent.putExtra(name.substring(0, name.length() - 4), Integer.parseInt(value));
                    } else if (name.endsWith(":boolean")) {
                        intent.putExtra(name.substring(0, name.length() - 8), Boolean.parseBoolean(value));
                    } else {
                        intent.putExtra(name, value);
                    }
                }
            }
            // The class from the property is cast unchecked; setup() takes the activity through
            // its start-up lifecycle before get() returns it.
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
            StringBuilder text = new StringBuilder();
            // The check clears and re-collects the visible text each time it is called and reports
            // true once any exists, so the screenshot isn't taken of an empty screen.
            TestServer.waitFor(() -> {
                text.setLength(0);
                collect(activity.getWindow().getDecorView(), text);
                return text.length() > 0;
            });
            View root = activity.getWindow().getDecorView();
            // Exact 480 by 800 specs and a matching layout give the decor view the bitmap's size
            // before it draws.
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            new File("target").mkdirs();
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Files.write(new File("target/screen.txt").toPath(), text.toString().getBytes(StandardCharsets.UTF_8));
            assertFalse(activity.isFinishing());
            assertTrue(new File("target/screen.png").length() > 0);
        } finally {
            server.stop();
        }
    }

    /**
     * Depth-first walk that skips a view and its whole subtree unless it is VISIBLE, appending
     * each non-empty TextView's text on its own line.
     */
    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
