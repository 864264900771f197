/*
 * Opens the red packet detail screen with the given id, stored under the extra key "redPacketId",
 * which is the same key the constructor hands to ExtraScreenActivity.
 */
package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.ExtraScreenActivity;

/**
 * The detail of a received red packet. Only started here: it shows the red packet id it was given.
 */
public class RedPacketReceiveDetailActivity extends ExtraScreenActivity {
    /**
     * The key passed to super must match the one start puts, or the screen finds no id.
     */
    public RedPacketReceiveDetailActivity() {
        super("redPacketId");
    }

    public static void start(Context context, String redPacketId) {
        Intent intent = new Intent(context, RedPacketReceiveDetailActivity.class);
        intent.putExtra("redPacketId", redPacketId);
        context.startActivity(intent);
    }
}
