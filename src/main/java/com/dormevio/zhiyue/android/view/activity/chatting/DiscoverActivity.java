/*
 * Shows the title of a discover type. start puts the DiscoverType into the intent as a
 * Serializable extra, and onCreate reads it back with getSerializableExtra and shows its title in
 * a TextView built in code, with no layout file.
 */
package com.dormevio.zhiyue.android.view.activity.chatting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.dormevio.zhiyue.android.model.meta.chatting.DiscoverType;

/**
 * The discover list of one type of users. Only started here: it shows the type's title.
 */
public class DiscoverActivity extends Activity {

    public static void start(Context context, DiscoverType discoverType) {
        Intent intent = new Intent(context, DiscoverActivity.class);
        intent.putExtra("discoverType", discoverType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DiscoverType discoverType = (DiscoverType) getIntent().getSerializableExtra("discoverType");
        TextView textView = new TextView(this);
        // Opened without the extra, the screen shows empty text instead of failing.
        textView.setText(discoverType == null ? "" : discoverType.getTitle());
        setContentView(textView);
    }
}
