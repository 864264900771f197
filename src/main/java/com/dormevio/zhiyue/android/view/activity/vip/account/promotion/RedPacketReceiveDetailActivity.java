package com.dormevio.zhiyue.android.view.activity.vip.account.promotion;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The detail of a received red packet. Only started here: it shows the red packet id it was given.
 */
public class RedPacketReceiveDetailActivity extends Activity {

    public static void start(Context context, String redPacketId) {
        Intent intent = new Intent(context, RedPacketReceiveDetailActivity.class);
        intent.putExtra("redPacketId", redPacketId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(getIntent().getStringExtra("redPacketId"));
        setContentView(textView);
    }
}
