/*
 * Builds the tab bar from the clips and tracks which tab is selected. Each clip's column type goes
 * through pageOf to a page index; clips with no page, or whose page already has a tab, are
 * skipped, so the first clip per page wins. selectTab updates every tab's selected state and
 * color, and each tab's TabClickListener ties taps to selectTab and FixNavManager.navigate.
 */
package com.dormevio.zhiyue.android.view.activity.fixnav;

import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's tab bar: a tab per clip whose column type is a page of FixNavManager (or a
 * clip screen its navigator opens); a tab's type is that page's index. A tap selects the tab and
 * navigates to its page.
 */
public class NavHelper {
    /**
     * Pairs of column type and page index for types that map to a different page: column 12 or 41
     * gives page 0, 18 gives 13, 21 gives 16 and 23 gives 17.
     */
    static final int[][] PAGE_OF_COLUMN = {{12, 0}, {41, 0}, {18, 13}, {21, 16}, {23, 17}};
    /**
     * Column types that are their own page index, so column 9 gives page 9; these are checked only
     * after the pairs above.
     */
    static final int[] SAME_PAGE = {1, 2, 3, 4, 8, 9, 10, 11, 14, 15, 19, 20, 22};

    final FixNavActivity activity;
    final List<Tab> tabs = new ArrayList<Tab>();
    /**
     * Null until selectTab runs, and set back to null when asked for a type that has no tab.
     */
    Tab selectedTab;
    int lastTab = -1;

    public NavHelper(FixNavActivity activity, LinearLayout tabBar, List<ClipMeta> clips) {
        this.activity = activity;
        for (ClipMeta clip : clips) {
            int type = pageOf(clip.getColumnType());
            // Example: clips with column types 12, 41 and 5 give one tab: 12 becomes page 0, 41
            // also maps to 0 and is skipped as a duplicate, and 5 is in neither table.
            if (type < 0 || hasTab(type)) {
                continue;
            }
            TextView view = new TextView(activity);
            view.setText(clip.getName());
            view.setGravity(Gravity.CENTER);
            view.setPadding(0, 24, 0, 24);
            Tab tab = new Tab(type, clip, view);
            view.setOnClickListener(new TabClickListener(this, tab));
            tabs.add(tab);
            // Width 0 with weight 1 gives every tab an equal share of the bar.
            tabBar.addView(view, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    static int pageOf(int columnType) {
        for (int[] pair : PAGE_OF_COLUMN) {
            if (pair[0] == columnType) {
                return pair[1];
            }
        }
        for (int page : SAME_PAGE) {
            if (page == columnType) {
                return page;
            }
        }
        // -1 marks a column type with no page.
        return -1;
    }

    public boolean hasTab(int type) {
        return findTab(type) != null;
    }

    public void selectTab(int type) {
        selectedTab = findTab(type);
        for (Tab tab : tabs) {
            // When no tab matches, every tab is deselected and gets the unselected color.
            tab.view.setSelected(tab == selectedTab);
            tab.view.setTextColor(activity.getResources().getColor(tab == selectedTab ? R.color.iOS7_b : R.color.iOS7_c));
        }
    }

    public Tab getSelectedTab() {
        return selectedTab;
    }

    public void setLastTab(int type) {
        lastTab = type;
    }

    Tab findTab(int type) {
        for (Tab tab : tabs) {
            if (tab.type == type) {
                return tab;
            }
        }
        return null;
    }

    public static class Tab {
        /**
         * The page index from pageOf, unique among the tabs.
         */
        final int type;
        final ClipMeta clip;
        final TextView view;

        Tab(int type, ClipMeta clip, TextView view) {
            this.type = type;
            this.clip = clip;
            this.view = view;
        }

        public int getType() {
            return type;
        }
    }
}
