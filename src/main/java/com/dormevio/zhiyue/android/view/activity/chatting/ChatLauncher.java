/*
 * Static entry points to the chat screens; each passes its arguments unchanged to the target
 * activity's own start method.
 */
package com.dormevio.zhiyue.android.view.activity.chatting;

import android.content.Context;

import com.dormevio.zhiyue.android.model.meta.chatting.DiscoverType;

/**
 * Opens the chat screens.
 */
public class ChatLauncher {

    public static void start(Context context, String targetId) {
        ChattingActivity.start(context, targetId);
    }

    public static void openDiscover(Context context, DiscoverType discoverType) {
        DiscoverActivity.start(context, discoverType);
    }
}
