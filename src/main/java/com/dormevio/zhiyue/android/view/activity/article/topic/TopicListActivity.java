/*
 * Builds and sends the intents that open the topic list screen. Both start methods share
 * newIntent, which writes the subject id, clip id, origin string and position; startWithFlag adds
 * a boolean "flag" on top.
 */
package com.dormevio.zhiyue.android.view.activity.article.topic;

import android.content.Context;
import android.content.Intent;

import com.dormevio.zhiyue.android.view.activity.ExtraScreenActivity;

/**
 * The list of a subject's posts. Only started here: it shows the subject id it was given.
 */
public class TopicListActivity extends ExtraScreenActivity {
    public TopicListActivity() {
        // The key given to the base class is the same "subjectId" extra that newIntent stores the
        // id under.
        super("subjectId");
    }

    public static void start(Context context, String subjectId, String clipId, String from, int position) {
        context.startActivity(newIntent(context, subjectId, clipId, from, position));
    }

    public static void startWithFlag(Context context, String subjectId, String clipId, String from, int position,
            boolean flag) {
        Intent intent = newIntent(context, subjectId, clipId, from, position);
        // Only this path sets "flag"; intents sent by start carry no such extra at all.
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    static Intent newIntent(Context context, String subjectId, String clipId, String from, int position) {
        Intent intent = new Intent(context, TopicListActivity.class);
        intent.putExtra("subjectId", subjectId);
        intent.putExtra("clipId", clipId);
        intent.putExtra("from", from);
        intent.putExtra("position", position);
        return intent;
    }
}
