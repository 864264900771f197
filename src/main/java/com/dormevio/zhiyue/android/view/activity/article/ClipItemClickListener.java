package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.a.a.k;

/**
 * Item clicks from the grid of the first six clips choose that clip.
 */
class ClipItemClickListener implements k {
    final SelectPublishActivity activity;

    ClipItemClickListener(SelectPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(ViewGroup viewGroup, View view, int position) {
        activity.selectClip(activity.mList.get(position));
    }
}
