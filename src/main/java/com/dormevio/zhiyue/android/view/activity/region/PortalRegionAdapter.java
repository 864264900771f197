/*
 * List adapter for the portal region picker. It shows one of three row kinds: a single empty row
 * when the list is empty, an optional search row at position 0, and region rows shifted down by
 * one when that search row is present. Each region row is bound by a ViewHolder that highlights
 * and checks the selected region and, for any other region, wires a RegionClickListener that leads
 * through a confirm dialog to RegionSelectCallback. The listener classes read the adapter's app,
 * activity, inflater, host and progressDialog through holder.adapter.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.meta.region.PortalRegion;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.activity.main.MainController;

import java.util.ArrayList;
import java.util.List;

/**
 * 门户切换的适配器，用于填充门户列表
 *
 */
public class PortalRegionAdapter extends BaseAdapter {
    /**
     * Never null after construction or setRegions; a null argument is replaced by an empty list.
     */
    private List<PortalRegion> regions;
    LayoutInflater inflater;
    ZhiyueApplication app;
    Activity activity;
    MainController host;
    /**
     * Compared with each region's id; the matching row is highlighted and gets no click listener.
     */
    String selectedRegionId;
    /**
     * Changed only by setRegions; both constructors start it false, so the empty row's message
     * stays invisible until a load reports a result.
     */
    private boolean showNoRegionText;
    /**
     * When true, position 0 is the search row and region i appears at position i+1.
     */
    private final boolean showSearchItem;

    class ViewHolder {
        /**
         * Lets the listeners built from this holder reach the adapter's app, activity and
         * inflater.
         */
        final PortalRegionAdapter adapter = PortalRegionAdapter.this;
        public View view;
        TextView name;
        View moveArea;
        ImageView checkedIcon;
        TextView distanceText;

        public ViewHolder(View v) {
            this.view = v;
            name = view.findViewById(R.id.text_name);
            moveArea = view.findViewById(R.id.move_area);
            checkedIcon = view.findViewById(R.id.image_checked);
            distanceText = view.findViewById(R.id.text_distance);
        }

        public void bind(PortalRegion region) {
            name.setText(region.getName());
            // Distance is shown only when positive, e.g. 350 shows "350米"; zero or negative hides
            // the text.
            if (region.getDistance() > 0) {
                distanceText.setText(region.getDistance() + "米");
                distanceText.setVisibility(View.VISIBLE);
            } else {
                distanceText.setVisibility(View.GONE);
            }
            // A new callback is made on each bind; only non-selected rows pass it on to a click
            // listener.
            RegionSelectCallback callback = new RegionSelectCallback(this);
            if (StringUtils.equals(selectedRegionId, region.getId())) {

                // Clearing the listener matters because row views are recycled: a holder last
                // bound to another region would otherwise keep that region's click handler.
                moveArea.setOnClickListener(null);
                name.setTextColor(activity.getResources().getColor(
                        R.color.iOS7_c0));
                checkedIcon.setVisibility(View.VISIBLE);
            } else {
                name.setTextColor(activity.getResources().getColor(
                        R.color.font_black));
                checkedIcon.setVisibility(View.GONE);
                moveArea.setOnClickListener(new RegionClickListener(
                        this, region, callback));
            }
        }


    }

    /**
     * Set only by the second constructor; RegionSelectCallback dismisses it only when it is
     * non-null.
     */
    Dialog progressDialog; // 在FixNavActivity中选择门户后关闭

    public PortalRegionAdapter(List<PortalRegion> regions,
                               LayoutInflater inflater, ZhiyueApplication app, Activity activity,
                               MainController host, boolean showSearchItem,
                               String selectedRegionId) {
        this.regions = regions;
        if (this.regions == null)
            this.regions = new ArrayList<PortalRegion>();
        this.inflater = inflater;
        this.app = app;
        this.activity = activity;
        this.host = host;
        this.showSearchItem = showSearchItem;
        this.selectedRegionId = selectedRegionId;
        this.showNoRegionText = false;
    }

    public PortalRegionAdapter(List<PortalRegion> regions,
                               LayoutInflater inflater, ZhiyueApplication app, Activity activity,
                               MainController host, boolean showSearchItem,
                               String selectedRegionId, Dialog progressDialog) {
        this.regions = regions;
        if (this.regions == null)
            this.regions = new ArrayList<PortalRegion>();
        this.inflater = inflater;
        this.app = app;
        this.activity = activity;
        this.host = host;
        this.showSearchItem = showSearchItem;
        this.selectedRegionId = selectedRegionId;
        this.showNoRegionText = false;
        this.progressDialog = progressDialog;
    }

    /**
     * Replaces the list and redraws. showNoRegionText decides whether an empty result shows the
     * no-region message.
     */
    public void setRegions(List<PortalRegion> regions, boolean showNoRegionText) {
        this.regions = regions;
        if (this.regions == null)
            this.regions = new ArrayList<PortalRegion>();
        this.showNoRegionText = showNoRegionText;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // An empty list still gives one row, the placeholder, and the search row is not counted
        // then. Example: 3 regions with search gives 4, without search 3, no regions 1.
        if (regions.size() == 0)
            return 1;
        return showSearchItem ? regions.size() + 1 : regions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types are 1 for the empty placeholder, 2 for the search row and 0 for a region row; the
        // empty check comes first, so an empty list never shows the search row.
        if (position == 0 && (regions == null || regions.size() == 0)) {
            return 1;
        } else if (position == 0 && showSearchItem) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the three type values 0, 1 and 2 returned by getItemViewType.
        return 3;
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; regions cannot be fetched through getItem.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v;
        switch (getItemViewType(position)) {
            case 1:
                // Empty and search rows are inflated anew on each call, ignoring convertView.
                v = inflater.inflate(R.layout.region_empty_item, null);
                if (showNoRegionText) {
                    v.findViewById(R.id.no_region_text).setVisibility(
                            View.VISIBLE);
                } else {
                    v.findViewById(R.id.no_region_text).setVisibility(
                            View.INVISIBLE);
                }
                return v;
            case 2:
                v = inflater.inflate(R.layout.region_search_item, null);
                if (v != null) {
                    v.setOnClickListener(new SearchClickListener(this));
                }
                return v;
            default:
                // 0
                final int offset = showSearchItem ? 1 : 0;
                // Subtracting the search-row offset gives the list index, e.g. position 2 with
                // search shown binds regions.get(1).
                final PortalRegion region = regions.get(position - offset);
                // Only a view built by createItemView, recognised by its ViewHolder tag, is
                // reused; anything else is replaced.
                if (convertView == null
                        || !(convertView.getTag() instanceof ViewHolder)) {
                    convertView = createItemView();
                }

                ViewHolder holder = (ViewHolder) convertView.getTag();
                holder.bind(region);
                return convertView;
        }
    }

    private View createItemView() {
        View v;
        v = inflater.inflate(R.layout.region_list_item, null);
        // The tag is what lets getView recognise and rebind a recycled region row.
        v.setTag(new ViewHolder(v));
        return v;
    }
}
