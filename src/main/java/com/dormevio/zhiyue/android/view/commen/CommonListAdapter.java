/*
 * A generic list adapter: getView reuses or inflates one layout per row, then hands the row, its
 * item and a new Cell with the position to the ItemBinder, whose three-argument form falls back to
 * the two-argument one by default.
 */
package com.dormevio.zhiyue.android.view.commen;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items: each row is inflated from one layout and bound by an
 * ItemBinder together with its cell (the row's position).
 */
public class CommonListAdapter<T> extends BaseAdapter {

    /**
     * A new Cell is made on every bind, so a binder that keeps one holds the position from that
     * bind only.
     */
    public static class Cell {
        final int position;

        Cell(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    final Context context;
    final int layoutId;
    final ItemBinder<T> binder;
    List<T> data = new ArrayList<T>();

    public CommonListAdapter(Context context, int layoutId, ItemBinder<T> binder) {
        this.context = context;
        this.layoutId = layoutId;
        this.binder = binder;
    }

    public List<T> getData() {
        return data;
    }

    /**
     * The list itself is kept, not copied, so later changes to it show after notifyDataSetChanged;
     * null becomes a new empty list and getCount gives 0.
     */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row comes back still showing its last item, so the binder must set every view
        // it changes.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        }
        binder.bindView(convertView, getItem(position), new Cell(position));
        return convertView;
    }
}
