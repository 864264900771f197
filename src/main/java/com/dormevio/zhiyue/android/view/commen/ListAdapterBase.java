/*
 * An adapter base whose constructor attaches itself to the list, adds a click listener when a
 * callback is given, and shows the loading view. Subclasses supply createViewHolder, which is
 * called once per inflated row. The holder is stored as the row's tag, so the ItemBinder, set
 * separately, can fetch it with getTag on recycled rows. setData swaps the list and sets both
 * state views in one step.
 */
package com.dormevio.zhiyue.android.view.commen;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.dormevio.zhiyue.android.view.commen.holder.BaseFeedHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over a list of items. Each new row is inflated from the resource, gets its holder
 * from createViewHolder as its tag, and is bound by the ItemBinder. The loading view shows until
 * data is set; the empty view shows while there is none.
 */
public abstract class ListAdapterBase<T> extends BaseAdapter {

    public interface ItemClickCallback {
        void onItemClick(int position, Object item);
    }

    final Activity context;
    final int resource;
    final View loadingView;
    final View emptyView;
    final ListView listView;
    final ItemClickCallback itemClickCallback;
    ItemBinder<T> itemBinder;
    List<T> data = new ArrayList<T>();

    public ListAdapterBase(Activity context, int resource, View loadingView, View emptyView, ListView listView,
            ItemClickCallback itemClickCallback) {
        this.context = context;
        this.resource = resource;
        this.loadingView = loadingView;
        this.emptyView = emptyView;
        this.listView = listView;
        this.itemClickCallback = itemClickCallback;
        // A null list view leaves the adapter unattached; the click listener is added only when
        // both a list and a callback are present.
        if (listView != null) {
            listView.setAdapter(this);
            if (itemClickCallback != null) {
                listView.setOnItemClickListener(new ListItemClickListener(this));
            }
        }
        // Runs last, so every new adapter starts with the loading view shown and the empty view
        // hidden.
        showLoading();
    }

    public abstract BaseFeedHolder createViewHolder(View view);

    public void setItemBinder(ItemBinder<T> itemBinder) {
        this.itemBinder = itemBinder;
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        // The list is kept by reference, and null becomes an empty list. Example: setData with an
        // empty list hides the loading view and shows the empty view.
        this.data = data == null ? new ArrayList<T>() : data;
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(this.data.isEmpty() ? View.VISIBLE : View.GONE);
        }
        notifyDataSetChanged();
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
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
        // Only a new row gets a holder; recycled rows keep the tag set when they were first
        // inflated.
        if (convertView == null) {
            convertView = context.getLayoutInflater().inflate(resource, parent, false);
            convertView.setTag(createViewHolder(convertView));
        }
        // Without a binder, rows are inflated but left unbound.
        if (itemBinder != null) {
            itemBinder.bindView(convertView, getItem(position));
        }
        return convertView;
    }
}
