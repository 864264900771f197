/*
 * Maps a tapped position to the entry at that index in the activity's mList and passes it to
 * selectClip.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

/**
 * Item clicks from the grid of the first six clips choose that clip.
 */
class ClipItemClickListener implements BGAOnRVItemClickListener {
    final SelectPublishActivity activity;

    ClipItemClickListener(SelectPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
        // The position is used directly as the index into mList.
        activity.selectClip(activity.mList.get(position));
    }
}
