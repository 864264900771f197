/*
 * Opens a user's profile through start, which packs the id, avatar, name and flag as extras.
 * onCreate reads back only the name and the id and shows one of them in a single text view built
 * in code, with no layout file.
 */
package com.dormevio.zhiyue.android.view.activity.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * A user's profile. Only started here: it shows the name, or the user id when no name was given.
 */
public class UserProfileActivity extends Activity {

    public static void start(Context context, String userId, String avatar, String name, boolean flag) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("avatar", avatar);
        intent.putExtra("name", name);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("name");
        TextView textView = new TextView(this);
        // A null name, for example when start was passed null, falls back to the userId extra; an
        // empty name is not null, so it is shown as it is.
        textView.setText(name != null ? name : getIntent().getStringExtra("userId"));
        setContentView(textView);
    }
}
