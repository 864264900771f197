/*
 * Receives the clip list reload that RegionSelectCallback starts after a region is chosen;
 * onClipsLoaded discards both the error and the clips.
 */
package com.dormevio.zhiyue.android.view.activity.region;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;
import com.dormevio.zhiyue.android.view.task.ClipListTask;

class ClipLoadCallback implements ClipListTask.Callback {
    final RegionSelectCallback owner;

    ClipLoadCallback(RegionSelectCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClipsLoaded(Exception e, ClipMetaList clips) {
    }
}
