/*
 * Handles a tap on a single tag cell in the tag selector. It updates the selection state held by
 * the activity and turns the confirm control on or off. In multi-select mode, selected cells are
 * recorded in selectedViews, selectedTagIds and selectedTagNames, with a limit of three. In
 * single-select mode, only singleSelectedView and tagId are tracked.
 */
package com.dormevio.zhiyue.android.view.activity.help;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class TagItemClickListener implements View.OnClickListener {
    final HelpTagSelectorActivity.TagGridAdapter adapter;
    final HelpTagSelectorActivity.TagGridAdapter.TagCellHolder holder;
    final ClipTagFilterMeta meta;

    TagItemClickListener(HelpTagSelectorActivity.TagGridAdapter adapter, HelpTagSelectorActivity.TagGridAdapter.TagCellHolder holder, ClipTagFilterMeta meta) {
        this.adapter = adapter;
        this.holder = holder;
        this.meta = meta;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The activity's singleSelect flag chooses between the two selection modes on every tap.
        if (!adapter.activity.singleSelect) {
            // multi-select mode: at most three tags
            View selectedView = adapter.activity.selectedViews.get(view);
            // The size is read before this tap changes anything, so the limit check below sees the
            // count from before the tap.
            int size = adapter.activity.selectedTagIds.size();
            // selectedViews maps each selected cell to itself, so getting the cell itself back
            // means it is already selected and this tap deselects it.
            if (selectedView == view) {
                holder.tagView.setActivated(false);
                adapter.activity.selectedTagIds.remove(meta.getTagId());
                adapter.activity.selectedTagNames.remove(meta.getName());
                adapter.activity.selectedViews.remove(view);
                // Confirm stays enabled while at least one tag remains selected, and is turned off
                // once the last one is removed.
                if (adapter.activity.selectedTagIds.size() == 0) {
                    adapter.activity.setConfirmEnabled(false);
                } else {
                    adapter.activity.setConfirmEnabled(true);
                }
            } else {
                // With three tags already held, the size is 3, which is over 2, so the tap only
                // shows a toast and changes nothing. With a size of 0 to 2, the tag is added.
                if (size > 2)
                    ToastUtils.showToast(adapter.activity, "最多只能选三个标签");
                else {
                    holder.tagView.setActivated(true);
                    // Clears any earlier entry for this view, id and name before adding them
                    // again, so this tap does not add a second copy.
                    adapter.activity.selectedViews.remove(view);
                    adapter.activity.selectedTagIds.remove(meta.getTagId());
                    adapter.activity.selectedTagNames.remove(meta.getName());
                    adapter.activity.selectedViews.put(view, view);
                    adapter.activity.selectedTagIds.add(meta.getTagId());
                    adapter.activity.selectedTagNames.add(meta.getName());
                    adapter.activity.setConfirmEnabled(true);
                }
            }
        } else {
            // single-select mode: toggles the one selected tag
            if (adapter.activity.singleSelectedView == null) {
                // If nothing was selected before, the tapped cell becomes the single selection and
                // its tag id is stored on the activity.
                adapter.activity.singleSelectedView = holder.tagView;
                holder.tagView.setActivated(true);
                adapter.activity.tagId = meta.getTagId();
                adapter.activity.setConfirmEnabled(true);
            } else {
                // Tapping a different cell moves the highlight: the old cell is deactivated before
                // the new one becomes the selection.
                if (adapter.activity.singleSelectedView != holder.tagView) {
                    adapter.activity.singleSelectedView.setActivated(false);
                    holder.tagView.setActivated(true);
                    adapter.activity.singleSelectedView = holder.tagView;
                    adapter.activity.tagId = meta.getTagId();
                    adapter.activity.setConfirmEnabled(true);
                } else {
                    // Tapping the cell that is already selected clears the selection and sets
                    // tagId to an empty string, so confirm is turned off.
                    holder.tagView.setActivated(false);
                    adapter.activity.singleSelectedView = null;
                    adapter.activity.tagId = "";
                    adapter.activity.setConfirmEnabled(false);
                }
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
