/*
 * Builds the main screen in two stages. onCreate sets the layout and sliding menu, registers
 * itself as the application's main activity and starts loading the menu; onMenuLoaded then fills
 * the sliding menu text and creates NavHelper and FixNavManager. Every lifecycle, result and key
 * callback forwards to the manager once it exists and does nothing extra before then.
 */
package com.dormevio.zhiyue.android.view.activity.fixnav;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.view.activity.main.MainMenu;
import com.dormevio.zhiyue.android.view.activity.vip.GuideDialog;
import com.dormevio.zhiyue.android.view.navigation.AbstractMenuActivity;

/**
 * The main screen and the app's launcher: once the clips and the menu are loaded it builds the
 * tab bar and the pages (FixNavManager) and shows the page TabResolver picks; it hands its
 * lifecycle and keys to the manager.
 */
public class FixNavActivity extends AbstractMenuActivity {
    /**
     * Null until onMenuLoaded runs, which is why every forwarding method below checks it first.
     */
    FixNavManager fixNavManager;
    NavHelper navHelper;
    MainMenu menu;
    /**
     * Created in onCreate, so it exists before the menu has loaded.
     */
    SlidingMenu slidingMenu;
    GuideDialog guideDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fix_nav);
        slidingMenu = new SlidingMenu(findViewById(R.id.sliding_menu));
        ((ZhiyueApplication) getApplication()).getAppInstance().setMainActivity(this);
        // The rest of the setup waits for onMenuLoaded, which receives the loaded menu.
        initMenu();
    }

    @Override
    protected void onMenuLoaded(MainMenu menu) {
        this.menu = menu;
        // The tab bar is built from the launch config's app clips, not from the menu's items,
        // which only feed the sliding menu text.
        ClipMetaList clips = ((ZhiyueApplication) getApplication()).getLaunchConfig().getAppClips();
        // Example: menu items named A and B give "A\nB\n", trimmed to "A\nB"; a null menu or item
        // list gives empty text.
        StringBuilder items = new StringBuilder();
        if (menu != null && menu.getItems() != null) {
            for (ClipMeta clip : menu.getItems()) {
                items.append(clip.getName()).append('\n');
            }
        }
        ((TextView) findViewById(R.id.tv_sliding_menu)).setText(items.toString().trim());
        navHelper = new NavHelper(this, findViewById(R.id.nav_tab_bar), clips);
        // NavHelper is created first because the manager takes it as an argument.
        fixNavManager = new FixNavManager(this, menu, clips, navHelper, 0);
        // The manager decides the first tab; selecting it before navigating keeps the bar's
        // highlight in step with the page shown.
        int first = fixNavManager.getTabType();
        navHelper.selectTab(first);
        // Only page 0 receives the menu on this first navigation; any other first page gets null,
        // whereas TabClickListener passes the tab's clip.
        fixNavManager.navigate(first, first == 0 ? menu : null);
    }

    public SlidingMenu getSlidingMenu() {
        return slidingMenu;
    }

    public GuideDialog getGuideDialog() {
        return guideDialog;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (fixNavManager != null) {
            fixNavManager.onResume();
        }
    }

    @Override
    protected void onPause() {
        if (fixNavManager != null) {
            // The manager is told before the base class pauses, and onDestroy and finish keep that
            // order, while onResume, onSaveInstanceState and onActivityResult call the base class
            // first.
            fixNavManager.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (fixNavManager != null) {
            fixNavManager.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (fixNavManager != null) {
            fixNavManager.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (fixNavManager != null) {
            fixNavManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A key the manager reports as handled is consumed here; otherwise the base class gets it,
        // as it also does before the manager exists.
        if (fixNavManager != null && fixNavManager.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        if (fixNavManager != null) {
            fixNavManager.finish();
        }
        super.finish();
    }
}
