/*
 * Starts a StandInServer from a JSON state written with single quotes and points the app's
 * ServerHost at it. waitFor then drives Robolectric's main looper in a poll loop until a test's
 * condition holds, so tests can wait for the app's background requests to land.
 */
package com.dormevio.zhiyue.android;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dormevio.zhiyue.android.api.client.config.ServerHost;
import com.dormevio.zhiyue.server.StandInServer;

import java.util.function.BooleanSupplier;

/** Starts the server stand-in for a test and waits for the app's background work. */
public final class TestServer {
    private TestServer() {
    }

    /** Starts the stand-in on the given JSON state and points the app at it. */
    public static StandInServer start(String json) throws Exception {
        // Every single quote becomes a double quote, so tests can write JSON inside Java strings
        // without escaping; an apostrophe meant as data would be turned into a double quote too.
        StandInServer server = StandInServer.start(json.replace('\'', '"'));
        ServerHost.host = server.host();
        return server;
    }

    /** Runs the main looper until condition holds; fails after 5 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling before the check runs any callbacks already posted to the main thread, so a
            // condition met by queued work passes on the first pass without sleeping.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
