/*
 * Simple screen whose start method puts the message id under msgId, the same key the constructor
 * gives ExtraScreenActivity to display.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.content.Context;
import android.content.Intent;

/**
 * The items of a link message. Only started here: it shows the message id it was given.
 */
public class MsgListActivity extends ExtraScreenActivity {
    /**
     * The system creates the activity through this no-argument constructor.
     */
    public MsgListActivity() {
        super("msgId");
    }

    public static void start(Context context, String msgId) {
        Intent intent = new Intent(context, MsgListActivity.class);
        intent.putExtra("msgId", msgId);
        context.startActivity(intent);
    }
}
