/*
 * Chat screen whose start method stores the target id under "targetId", the same key the
 * constructor hands to the base class.
 */
package com.dormevio.zhiyue.android.view.activity.chatting;

import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.ExtraScreenActivity;

/**
 * A chat. Only started here: it shows the id it chats with.
 */
public class ChattingActivity extends ExtraScreenActivity {
    public ChattingActivity() {
        super("targetId");
    }

    public static void start(Context context, String targetId) {
        Intent intent = new Intent(context, ChattingActivity.class);
        intent.putExtra("targetId", targetId);
        context.startActivity(intent);
    }
}
