/*
 * Forwards a tap in a clip list to SelectPublishActivity.selectClip, passing the matching clip
 * from the activity's full list.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.dormevio.zhiyue.android.api.model.meta.ClipMetaResultData;

class ClipMetaItemClickListener implements BGAOnRVItemClickListener {
    final SelectPublishActivity activity;
    ClipMetaItemClickListener(SelectPublishActivity selectPublishActivity) {
        activity = selectPublishActivity;
    }
    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, int position) {
        // this list shows the clips after the first six
        ClipMetaResultData clipMetaResultData = activity.mList.get(position+6);
        // Positions are offset by six into activity.mList, so position 0 selects the seventh clip.
        // The list must hold more than position + 6 items.
        activity.selectClip(clipMetaResultData);
    }
    
}
