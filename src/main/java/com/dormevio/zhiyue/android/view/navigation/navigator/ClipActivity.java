/*
 * Reads the extras that NavigationHelper writes and shows the clip's name, or the screen kind when
 * no name came, in a plain TextView. When showBack is true it shows the action bar's up arrow, and
 * tapping that arrow closes the screen.
 */
package com.dormevio.zhiyue.android.view.navigation.navigator;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * A clip's own screen (template clip, module list, nyc, more, app entry, service providers),
 * started by ClipNavigator with the clip's values; it shows the clip's name.
 */
public class ClipActivity extends Activity {
    /**
     * The EXTRA_ keys are the ones NavigationHelper writes and onCreate reads. The SCREEN_ values
     * are the kinds ClipNavigator passes as EXTRA_SCREEN.
     */
    public static final String EXTRA_SCREEN = "screen";
    public static final String EXTRA_URL = "url";
    public static final String EXTRA_CLIP_ID = "clipId";
    public static final String EXTRA_NAME = "name";
    public static final String EXTRA_TEMPLATE = "template";
    public static final String EXTRA_SHOW_BACK = "showBack";
    public static final String SCREEN_TEMPLATE = "template";
    public static final String SCREEN_NYC = "nyc";
    public static final String SCREEN_MORE = "more";
    public static final String SCREEN_MODULE_LIST = "moduleList";
    public static final String SCREEN_APP_ENTRY = "appEntry";
    public static final String SCREEN_SP = "sp";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra(EXTRA_NAME);
        TextView text = new TextView(this);
        text.setText(name != null ? name : getIntent().getStringExtra(EXTRA_SCREEN));
        setContentView(text);
        // getActionBar() returns null when the theme has no action bar, so the arrow is set up
        // only when a bar exists. A missing EXTRA_SHOW_BACK reads as false.
        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(getIntent().getBooleanExtra(EXTRA_SHOW_BACK, false));
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow's item. Finishing returns to the screen that started
        // this one; other items go to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
