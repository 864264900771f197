package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The list of a user's posts since a date. Only started here: it shows the user id it was given.
 */
public class ArticlePostsListActivity extends Activity {

    public static void start(Context context, String userId, String updateDate, String type) {
        Intent intent = new Intent(context, ArticlePostsListActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("updateDate", updateDate);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        textView.setText(getIntent().getStringExtra("userId"));
        setContentView(textView);
    }
}
