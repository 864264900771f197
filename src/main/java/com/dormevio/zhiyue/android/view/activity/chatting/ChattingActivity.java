package com.dormevio.zhiyue.android.view.activity.chatting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * A chat. Only started here: it shows the id it chats with.
 */
public class ChattingActivity extends Activity {

    public static void start(Context context, String targetId) {
        Intent intent = new Intent(context, ChattingActivity.class);
        intent.putExtra("targetId", targetId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(getIntent().getStringExtra("targetId"));
        setContentView(textView);
    }
}
