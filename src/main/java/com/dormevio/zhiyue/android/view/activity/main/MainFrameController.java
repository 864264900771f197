/*
 * Renders the main frame from flags and the MainMenu held by MainController. show reads the flags
 * each time it runs, so setters take effect on the next show. updateMenu swaps the menu and
 * re-renders immediately. onLeave closes the sliding menu when the host is a FixNavActivity.
 */
package com.dormevio.zhiyue.android.view.activity.main;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.activity.fixnav.FixNavActivity;

/**
 * The main frame page: the menu's title and clips, and a menu button that opens the sliding
 * menu. In suggestion mode it is the suggestion page.
 */
public class MainFrameController extends MainController {
    /**
     * 0 when built through the two-argument constructor.
     */
    final int requestCode;
    boolean showBack;
    boolean showSearch;
    boolean showMenu;
    boolean suggestionMode;

    public MainFrameController(Activity activity, View view, int requestCode) {
        super(activity, view);
        this.requestCode = requestCode;
        // Attached once at construction; whether the button is visible is decided later, on each
        // show.
        view.findViewById(R.id.btn_main_frame_menu).setOnClickListener(new MenuButtonClickListener(this));
    }

    public MainFrameController(Activity activity, View view) {
        this(activity, view, 0);
    }

    public void setShowBack(boolean showBack) {
        this.showBack = showBack;
    }

    public void setShowSearch(boolean showSearch) {
        this.showSearch = showSearch;
    }

    public void setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
    }

    public void setSuggestionMode() {
        suggestionMode = true;
    }

    @Override
    public void show(Object param, boolean reshow) {
        // The menu button's visibility follows showMenu on every show, including in suggestion
        // mode.
        view.findViewById(R.id.btn_main_frame_menu).setVisibility(showMenu ? View.VISIBLE : View.GONE);
        TextView title = view.findViewById(R.id.tv_main_frame_title);
        // Suggestion mode returns before the item list is touched, so the items text keeps
        // whatever it showed last.
        if (suggestionMode) {
            title.setText(R.string.nav_suggestion);
            return;
        }
        // The clip names are joined one per line and the trailing newline is trimmed: clips "A"
        // and "B" give "A\nB". A missing menu or missing items give "".
        StringBuilder items = new StringBuilder();
        if (menu != null) {
            title.setText(menu.getTitle());
            if (menu.getItems() != null) {
                for (ClipMeta clip : menu.getItems()) {
                    items.append(clip.getName()).append('\n');
                }
            }
        }
        ((TextView) view.findViewById(R.id.tv_main_frame_items)).setText(items.toString().trim());
    }

    /**
     * A null menu is ignored: the current menu and display stay as they are.
     */
    public void updateMenu(MainMenu menu) {
        if (menu != null) {
            this.menu = menu;
            show(null, true);
        }
    }

    public void onLeave() {
        // The type check keeps this a no-op in any host that is not a FixNavActivity, and the menu
        // is hidden only if it is showing.
        if (activity instanceof FixNavActivity && ((FixNavActivity) activity).getSlidingMenu().isShowing()) {
            ((FixNavActivity) activity).getSlidingMenu().setVisible(false);
        }
    }
}
