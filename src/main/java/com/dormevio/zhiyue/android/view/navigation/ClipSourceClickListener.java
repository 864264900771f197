/*
 * A tap looks up the question's clip id among the app clips in the launch config and opens that
 * clip with a ClipNavigator built on the card's activity.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.app.Activity;
import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.view.navigation.helper.NavigationHelper;
import com.dormevio.zhiyue.android.view.navigation.navigator.ClipNavigator;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Opens the clip that the question came from, when it is one of the app's clips.
 */
@NBSInstrumented
class ClipSourceClickListener implements View.OnClickListener {
    final FeedItemAnswerHolder holder;
    final VoArticleDetail voArticleDetail;

    ClipSourceClickListener(FeedItemAnswerHolder holder, VoArticleDetail voArticleDetail) {
        this.holder = holder;
        this.voArticleDetail = voArticleDetail;
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // An id that is not among the app clips gives null, and then the tap does nothing beyond
        // the trace calls.
        ClipMeta clip = ZhiyueApplication.getInstance().getLaunchConfig().getAppClips()
                .getClip(voArticleDetail.getClipId());
        if (clip != null) {
            // The holder's view context must be an Activity, both for this cast and for the
            // NavigationHelper and navigator built on it.
            Activity activity = (Activity) holder.view.getContext();
            new ClipNavigator(activity, new NavigationHelper(activity)).openClip(clip, true);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
