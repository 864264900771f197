/*
 * Simple screen: start stores the user id, update date and type as extras, but only userId, the
 * key given to ExtraScreenActivity, is shown.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.ExtraScreenActivity;

/**
 * The list of a user's posts since a date. Only started here: it shows the user id it was given.
 */
public class ArticlePostsListActivity extends ExtraScreenActivity {
    public ArticlePostsListActivity() {
        super("userId");
    }

    /**
     * All three extras are plain strings; updateDate and type are carried along but not read by
     * this screen.
     */
    public static void start(Context context, String userId, String updateDate, String type) {
        Intent intent = new Intent(context, ArticlePostsListActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("updateDate", updateDate);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
}
