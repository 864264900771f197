/*
 * Adapter that shows a window of a clip list: rows data[start] through data[start+limit-1], cut
 * short at the end of the list. The constructor attaches the adapter to the list view as both its
 * adapter and its item-click handler, and setData swaps in a new list and refreshes. Clicks are
 * passed to the RecyclerView-style listener with their position inside the window.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dormevio.zhiyue.android.api.model.meta.ClipMetaResultData;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the clips of a list from index start, at most limit of them, by name; a tap on a row goes
 * to the item-click listener with the row's position in this adapter.
 */
class ClipAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    final Activity activity;
    final int start;
    final int limit;
    final BGAOnRVItemClickListener itemClickListener;
    List<ClipMetaResultData> data = new ArrayList<>();

    ClipAdapter(Activity activity, int start, int limit, AbsListView listView, BGAOnRVItemClickListener itemClickListener) {
        this.activity = activity;
        this.start = start;
        this.limit = limit;
        this.itemClickListener = itemClickListener;
        listView.setAdapter(this);
        listView.setOnItemClickListener(this);
    }

    void setData(List<ClipMetaResultData> data) {
        // A null list is replaced by an empty one, so counts and lookups never see null.
        this.data = data == null ? new ArrayList<ClipMetaResultData>() : data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // The row count is what remains after start, capped at limit and never below zero; e.g. 10
        // clips with start 6 and limit 6 give 4 rows, and 5 clips with start 6 give 0.
        return Math.max(0, Math.min(limit, data.size() - start));
    }

    @Override
    public Object getItem(int position) {
        // Positions are offset by start, so row 0 is data[start].
        return data.get(start + position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The old row is reused only if it is a TextView; otherwise the platform's one-line list
        // item is inflated, whose root is a TextView.
        TextView view = convertView instanceof TextView ? (TextView) convertView : (TextView) activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, parent, false);
        view.setText(data.get(start + position).getName());
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is passed on unchanged, so it is relative to the window, not to the full
        // list.
        itemClickListener.onRVItemClick(parent, view, position);
    }
}
