/*
 * Base for simple screens: each subclass passes an intent extra key to the constructor, and
 * onCreate shows that extra's string as the screen's only content.
 */
package com.dormevio.zhiyue.android.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * A screen the app only starts: it shows the one extra that names what it was opened for.
 */
public abstract class ExtraScreenActivity extends Activity {
    private final String shownExtra;

    protected ExtraScreenActivity(String shownExtra) {
        this.shownExtra = shownExtra;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        // When the extra is missing, getStringExtra returns null and the TextView shows no text.
        textView.setText(getIntent().getStringExtra(shownExtra));
        setContentView(textView);
    }
}
