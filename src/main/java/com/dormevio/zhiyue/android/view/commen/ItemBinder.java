/*
 * Both forms do nothing by default, so a binder overriding neither leaves rows untouched;
 * CommonListAdapter calls the form with the cell.
 */
package com.dormevio.zhiyue.android.view.commen;

import android.view.View;

/**
 * Binds one item to its row view. A binder overrides the form it needs; the form with the cell
 * hands on to the one without.
 */
public abstract class ItemBinder<T> {

    public void bindView(View convertView, T item) {
    }

    public void bindView(View convertView, T item, CommonListAdapter.Cell cell) {
        bindView(convertView, item);
    }
}
