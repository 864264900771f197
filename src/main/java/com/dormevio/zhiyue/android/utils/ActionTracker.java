/*
 * Keeps a process-wide, in-memory list of action strings appended in call order. getTracked hands
 * out a snapshot copy.
 */
package com.dormevio.zhiyue.android.utils;

import com.dormevio.zhiyue.android.utils.stat.StatEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Records the user's tracked actions, in order, as url-like strings.
 */
public class ActionTracker {
    /**
     * A synchronized list, so adds from different threads do not corrupt it.
     */
    private static final List<String> tracked = Collections.synchronizedList(new ArrayList<String>());

    public static void track(String actionUrl) {
        tracked.add(actionUrl);
    }

    public static void track(StatEvent event) {
        tracked.add(event.toString());
    }

    public static void trackFeedClick(String feedId, int position, int type, String targetId, String clickType) {
        // Values are joined raw, without URL-encoding; a null id appears as the text "null".
        tracked.add("feed://click?feedId=" + feedId + "&position=" + position + "&type=" + type
                + "&targetId=" + targetId + "&clickType=" + clickType);
    }

    public static List<String> getTracked() {
        // Iterating a synchronized list is not locked by itself, so the copy is taken under the
        // list's lock. Callers then read the copy while tracking goes on.
        synchronized (tracked) {
            return new ArrayList<String>(tracked);
        }
    }
}
