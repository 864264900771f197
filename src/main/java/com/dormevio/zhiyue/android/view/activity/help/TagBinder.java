/*
 * Binds one tag group row in the tag selector list: it shows the group name and fills a grid with
 * that group's child tags. The grid adapter is created once per grid view and kept in the grid's
 * own tag, so a recycled row reuses its adapter instead of building a new one.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.utils.DensityUtils;
import com.dormevio.zhiyue.android.view.commen.ItemBinder;

class TagBinder extends ItemBinder<ClipTagFilterMeta> {

    final HelpTagSelectorActivity activity;

    TagBinder(HelpTagSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void bindView(View convertView, ClipTagFilterMeta group) {
        // A null group leaves the recycled row showing whatever it held before.
        if (group == null)
            return;

        // The view's tag must already hold a TagItemHolder of the kind TagHolderFactory builds, or
        // this cast fails.
        HelpTagSelectorActivity.TagItemHolder holder = (HelpTagSelectorActivity.TagItemHolder)convertView.getTag();

        holder.titleView.setText(group.getName());

        // the grid adapter is cached on the grid view itself
        HelpTagSelectorActivity.TagGridAdapter adapter = (HelpTagSelectorActivity.TagGridAdapter)holder.tagGrid.getTag(R.drawable.key_ico);
        if (adapter == null) {
            adapter = activity.new TagGridAdapter(activity.getActivity());
            holder.tagGrid.setTag(R.drawable.key_ico, adapter);
        }
        holder.tagGrid.setAdapter(adapter);
        // The adapter is given the group id along with the children. Adapters are reused, so
        // setData must replace whatever a previous group left in it.
        adapter.setData(group.getChildren(), group.getTagId());
        Context context = convertView.getContext();
        DisplayMetrics metrics = convertView.getResources().getDisplayMetrics();
        // Width is a third of the screen after two 16-dip paddings. For example, with a 1080-pixel
        // screen and 48 px per padding, width is (1080 - 96) / 3 = 328.
        float width = (metrics.widthPixels - (DensityUtils.dipToPx(context, 16.0f) * 2)) / 3;
        float marginPx = DensityUtils.dipToPx(context, 6.6f);
        // Horizontal spacing changes only when that third is narrower than 6.6 dip. In the 328 px
        // example it is not, so the grid keeps its spacing.
        if (width < marginPx)
            holder.tagGrid.setHorizontalSpacing((int) width);
        adapter.notifyDataSetChanged();
    }
}
