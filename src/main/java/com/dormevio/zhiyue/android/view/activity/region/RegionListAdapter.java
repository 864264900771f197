/*
 * Binds a PortalRegion to a region list row: the name goes into the title and the distance, with
 * an "m" suffix, into the subtitle. A row whose cell position matches the panel's stored position
 * gets its arrow and both texts selected. Other rows have them cleared, so a reused view does not
 * keep the highlight of the row it showed before. Each bind attaches a new RegionItemClickListener
 * holding this item and cell.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.view.commen.CommonListAdapter;
import com.dormevio.zhiyue.android.view.commen.ItemBinder;

class RegionListAdapter extends ItemBinder<PortalRegion> {
    final SecondFilterView.RegionPanel regionHolder;
    final SecondFilterView filterView;
    RegionListAdapter(SecondFilterView.RegionPanel regionHolder,SecondFilterView view) {
        
        this.regionHolder=regionHolder;
        filterView=view;
    }

    @Override
    public void bindView(View convertView, PortalRegion item, CommonListAdapter.Cell cell) {
        // A null item leaves the view untouched, with no text or click handler set.
        if (item == null) {
            return;
        }

        if (convertView == null) {
            // A row layout is inflated only when no view is given to reuse.
            convertView = View.inflate(
                    regionHolder.filterView.context,
                    R.layout.item_second_region_layout,
                    null);
        }
        TextView title = convertView
                .findViewById(R.id.tv_isrl_title);
        TextView distance = convertView
                .findViewById(R.id.tv_isrl_sub);

        title.setText(item.getName());
        // A distance of 350 shows as "350m".
        distance.setText(item.getDistance() + "m");

        if (regionHolder.position == cell.getPosition()) {
            convertView.findViewById(R.id.view_arrow).setSelected(
                    true);
            title.setSelected(true);
            distance.setSelected(true);
        } else {
            convertView.findViewById(R.id.view_arrow).setSelected(
                    false);
            title.setSelected(false);
            distance.setSelected(false);
        }

        convertView.setOnClickListener(new RegionItemClickListener(
                this, item, cell));
    }
}
