/*
 * Builds the row holders for the tag group list by looking up the title text view and the tag grid
 * in each inflated row view. TagBinder later casts a row view's tag to this holder type and fills
 * those two views.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.view.commen.ListAdapterBase;
import com.dormevio.zhiyue.android.view.commen.holder.BaseFeedHolder;

class TagHolderFactory extends ListAdapterBase<ClipTagFilterMeta> {
    final HelpTagSelectorActivity activity;

    TagHolderFactory(HelpTagSelectorActivity activity, Activity context, int resource, View loadingView, View emptyView, ListView listView, ItemClickCallback itemClickCallback) {
        super(context, resource, loadingView, emptyView, listView, itemClickCallback);
        this.activity = activity;
    }

    @Override
    public BaseFeedHolder createViewHolder(View view) {
        // TagItemHolder is an inner class of the activity, so it must be created through an
        // activity instance.
        HelpTagSelectorActivity.TagItemHolder holder = activity.new TagItemHolder();
        holder.itemView = view;
        holder.titleView = view.findViewById(R.id.tv_hutsi_tag_name);
        holder.tagGrid = view.findViewById(R.id.gv_hutsi_tag);
        return holder;
    }
}
