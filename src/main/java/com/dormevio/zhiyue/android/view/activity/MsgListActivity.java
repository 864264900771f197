package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The items of a link message. Only started here: it shows the message id it was given.
 */
public class MsgListActivity extends Activity {

    public static void start(Context context, String msgId) {
        Intent intent = new Intent(context, MsgListActivity.class);
        intent.putExtra("msgId", msgId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(getIntent().getStringExtra("msgId"));
        setContentView(textView);
    }
}
