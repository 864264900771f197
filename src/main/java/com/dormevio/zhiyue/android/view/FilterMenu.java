/*
 * Builds a vertical list of TextViews, one per filter string, in array order. Each row gets a
 * FilterItemClickListener that holds its index, so a tap reports that index and the row text to
 * the single listener given at construction.
 */
package com.dormevio.zhiyue.android.view;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A list of filters; a tap on one reports its type (its index) and text to the listener.
 */
public class FilterMenu extends LinearLayout {
    public interface OnFilterSelectListener {
        void onFilterSelect(int type, String text);
    }

    /**
     * Package-visible so each row's click listener can reach it through the menu.
     */
    final OnFilterSelectListener listener;

    public FilterMenu(Context context, String[] filters, OnFilterSelectListener listener) {
        super(context);
        this.listener = listener;
        setOrientation(VERTICAL);
        // Converts 12 dp to pixels, e.g. 24 px at density 2.0, and uses it on all four sides of
        // every row.
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        for (int type = 0; type < filters.length; type++) {
            TextView item = new TextView(context);
            item.setText(filters[type]);
            item.setPadding(padding, padding, padding, padding);
            item.setOnClickListener(new FilterItemClickListener(this, type));
            addView(item);
        }
    }
}
