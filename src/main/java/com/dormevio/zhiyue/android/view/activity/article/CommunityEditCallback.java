/*
 * Marks the owning view as updated once a community edit finishes, reaching it through the draft
 * menu listener's parent.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import com.dormevio.zhiyue.android.view.activity.community.CommunityHelper;

class CommunityEditCallback implements CommunityHelper.OnDoneListener {
    final DraftMenuListener parentHolder;
    CommunityEditCallback(DraftMenuListener menuListener) {
        parentHolder = menuListener;
    }
    @Override
    public void onDone(String url) {
        // The returned url is not used; only the flag is set.
        parentHolder.parent.owner.updated = true;
    }
}
