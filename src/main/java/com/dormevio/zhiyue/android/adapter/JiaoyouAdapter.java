/*
 * Adapts a list of dating profiles to a ListView. setItems copies the caller's list into a list
 * the adapter owns and tells the view to redraw. getView fills one row from one profile. Rows
 * reuse the recycled view when the list passes one, and wrap it in an ItemViewHolder that looks up
 * all of the row's child views.
 */
package com.dormevio.zhiyue.android.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.jiaoyou.JiaoyouItemsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The dating page's list: a row per profile with its name, age and area.
 */
public class JiaoyouAdapter extends BaseAdapter {
    final Activity activity;
    /**
     * An owned copy: later changes to the list passed to setItems do not show here.
     */
    final List<JiaoyouItemsBean> items = new ArrayList<JiaoyouItemsBean>();

    public JiaoyouAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null list empties the adapter rather than failing.
     */
    public void setItems(List<JiaoyouItemsBean> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row index doubles as the id, so an id holds only until the items change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : View.inflate(activity, R.layout.item_jiaoyou_main_copy, null);
        // Builds a new holder on every call. With width 0 the avatar height is left alone, the
        // tags get no spacing, and the description is capped at two lines.
        ItemViewHolder holder = new ItemViewHolder(view, 0, 0, 0, false, position);
        JiaoyouItemsBean item = items.get(position);
        holder.name.setText(item.getName());
        // The age value is joined to a unit suffix, so an age of 25 shows as "25岁".
        holder.ageText.setText(item.getAge() + "岁");
        holder.areaText.setText(item.getArea());
        holder.descText.setText(item.getDescription());
        // The count badge is always hidden in this list.
        holder.countBadge.setVisibility(View.GONE);
        return view;
    }

    public static class ItemViewHolder {
        public final View view;
        public final int position;
        public final ImageView avatarView;
        public final TextView countText;
        public final View countBadge;
        public final TextView name;
        public final TextView areaText;
        public final TextView descText;
        public final TextView ageText;
        public final ImageView sexIcon;
        public final View superLikeIcon;
        public final View likeIcon;
        public final View cardView;
        public final View cardBackground;
        public final JiaoyouTagsView tagsLayout;

        /**
         * A width above 0 becomes the avatar's layout height; detail lifts the two-line cap on the
         * description.
         */
        public ItemViewHolder(View view, int width, int tagMargin, int tagPadding, boolean detail, int position) {
            this.view = view;
            this.position = position;
            avatarView = view.findViewById(R.id.iv_ijm_avatar);
            countText = view.findViewById(R.id.tv_ijm_count);
            countBadge = view.findViewById(R.id.ll_ijm_count);
            name = view.findViewById(R.id.tv_ijm_name);
            areaText = view.findViewById(R.id.tv_ijm_area);
            descText = view.findViewById(R.id.tv_ijm_desc);
            ageText = view.findViewById(R.id.tv_ijm_age);
            sexIcon = view.findViewById(R.id.iv_ijm_sex);
            superLikeIcon = view.findViewById(R.id.iv_ijm_super_like);
            likeIcon = view.findViewById(R.id.iv_ijm_like);
            cardView = view.findViewById(R.id.ll_ijm_card);
            cardBackground = view.findViewById(R.id.fl_ijm_card_background);
            tagsLayout = view.findViewById(R.id.ll_ijm_tags);
            if (width > 0) {
                avatarView.getLayoutParams().height = width;
            }
            // Only stores the spacing; it takes effect the next time the tags view's setData
            // builds labels.
            tagsLayout.setSpacing(tagMargin, tagPadding);
            descText.setMaxLines(detail ? Integer.MAX_VALUE : 2);
        }
    }
}
