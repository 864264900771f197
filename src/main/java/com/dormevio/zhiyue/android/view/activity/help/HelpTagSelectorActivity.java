/*
 * Loads the help tag groups from /api/help/tags and lets the user mark tags in one of two modes,
 * chosen by the "singleSelect" extra. Single mode keeps the choice in tagId, and multi mode keeps
 * ids and names in two lists. Each group's TagGridAdapter reads those fields to draw cells as
 * activated, and confirm packs them into the result.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.client.config.ServerHost;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.view.commen.holder.BaseFeedHolder;
import com.okhttplib.HttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Picks the tags of a help post from the server's tag groups: up to three, or with the extra
 * "singleSelect" just one. Confirm returns "tagIds" and "tagNames", or "tagId".
 */
public class HelpTagSelectorActivity extends Activity {
    /**
     * Read once in onCreate; getView and confirm both branch on it.
     */
    boolean singleSelect;
    final Map<View, View> selectedViews = new HashMap<View, View>();
    /**
     * Multi-select ids; getView checks membership here to mark a cell activated.
     */
    final ArrayList<String> selectedTagIds = new ArrayList<String>();
    /**
     * Names of the chosen tags, returned beside the ids in multi mode.
     */
    final ArrayList<String> selectedTagNames = new ArrayList<String>();
    View singleSelectedView;
    /**
     * The single-select choice, compared with each tag's id in getView and returned as "tagId".
     */
    String tagId = "";
    TagHolderFactory listAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_tag_selector);
        singleSelect = getIntent().getBooleanExtra("singleSelect", false);
        // The factory gets this layout's progress header, empty-text view and list view;
        // TagBinder, set just after, binds each group row.
        listAdapter = new TagHolderFactory(this, this, R.layout.item_help_tag_group, findViewById(R.id.header_progress),
                findViewById(R.id.tv_hutsi_empty), findViewById(R.id.lv_hutsi_tags), null);
        listAdapter.setItemBinder(new TagBinder(this));
        findViewById(R.id.btn_hutsi_confirm).setOnClickListener(new TagConfirmClickListener(this));
        // Starts disabled, so confirm cannot run until something enables the button.
        setConfirmEnabled(false);
        // The tag groups arrive through TagListCallback, which is given this activity.
        HttpHelper.get("http://" + ServerHost.host + "/api/help/tags", new TagListCallback(this));
    }

    Activity getActivity() {
        return this;
    }

    void showTags(List<ClipTagFilterMeta> groups) {
        listAdapter.setData(groups);
    }

    void showTagGroups(List<ClipTagFilterMeta> groups) {
        StringBuilder names = new StringBuilder();
        // Example: groups A, B and C give "A · B · C"; the separator goes only between names.
        for (ClipTagFilterMeta group : groups) {
            names.append(names.length() > 0 ? " · " : "").append(group.getName());
        }
        ((TextView) findViewById(R.id.tv_hutsi_groups)).setText(names);
    }

    void setConfirmEnabled(boolean enabled) {
        findViewById(R.id.btn_hutsi_confirm).setEnabled(enabled);
    }

    void confirm() {
        Intent data = new Intent();
        // Single mode returns only "tagId"; multi mode returns both lists and no "tagId".
        if (singleSelect) {
            data.putExtra("tagId", tagId);
        } else {
            data.putStringArrayListExtra("tagIds", selectedTagIds);
            data.putStringArrayListExtra("tagNames", selectedTagNames);
        }
        // setResult comes before finish so the caller receives the data.
        setResult(RESULT_OK, data);
        finish();
    }

    class TagItemHolder extends BaseFeedHolder {
        View itemView;
        TextView titleView;
        GridView tagGrid;
    }

    class TagGridAdapter extends BaseAdapter {
        /**
         * The outer activity, whose selection fields the cells read.
         */
        final HelpTagSelectorActivity activity = HelpTagSelectorActivity.this;
        final Context context;
        List<ClipTagFilterMeta> tags = new ArrayList<ClipTagFilterMeta>();
        String groupId;

        TagGridAdapter(Context context) {
            this.context = context;
        }

        void setData(List<ClipTagFilterMeta> tags, String groupId) {
            // Null becomes an empty list, so getCount and getItem never see null.
            this.tags = tags == null ? new ArrayList<ClipTagFilterMeta>() : tags;
            this.groupId = groupId;
        }

        @Override
        public int getCount() {
            return tags.size();
        }

        @Override
        public ClipTagFilterMeta getItem(int position) {
            return tags.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TagCellHolder holder;
            // A new cell inflates the layout and stores a holder in the view's tag; a recycled
            // cell reuses that holder, so the lookup by id runs once per cell.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_help_tag_cell, parent, false);
                holder = new TagCellHolder();
                holder.tagView = convertView.findViewById(R.id.tv_hutsi_tag_cell);
                convertView.setTag(holder);
            } else {
                holder = (TagCellHolder) convertView.getTag();
            }
            ClipTagFilterMeta tag = getItem(position);
            holder.tagView.setText(tag.getName());
            // Example: in single mode with tagId "t2", only the cell whose tag id is "t2" is
            // activated; in multi mode every tag whose id is in selectedTagIds is.
            holder.tagView.setActivated(singleSelect ? tag.getTagId().equals(tagId) : selectedTagIds.contains(tag.getTagId()));
            // A new listener is set on every bind, since a recycled cell may have shown a
            // different tag.
            holder.tagView.setOnClickListener(new TagItemClickListener(this, holder, tag));
            return convertView;
        }

        class TagCellHolder {
            TextView tagView;
        }
    }

    public static class FullGridView extends GridView {
        public FullGridView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Measures the height AT_MOST Integer.MAX_VALUE >> 2 (536870911), a size well within
            // the 30 bits a measure spec keeps for size, so the grid takes the full height of all
            // its rows and can sit inside a scrolling list without scrolling itself.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }
}
