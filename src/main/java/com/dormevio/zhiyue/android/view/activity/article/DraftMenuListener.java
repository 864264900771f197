/*
 * Handles the author's edit/delete list for the article. Choice 0 starts an edit through
 * CommunityHelper with the id and title; any other choice deletes by id through DraftService. Each
 * path reports back through its own callback, which holds this listener.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.content.DialogInterface;

import com.dormevio.zhiyue.android.model.meta.article.ArticleMeta;
import com.dormevio.zhiyue.android.service.draft.DraftService;
import com.dormevio.zhiyue.android.view.activity.community.CommunityHelper;

/**
 * The author's draft menu: item 0 edits the draft's title, item 1 deletes the draft.
 */
class DraftMenuListener implements DialogInterface.OnClickListener {
    final ArticleActivityFrame parent;
    final ArticleMeta draft;

    DraftMenuListener(ArticleActivityFrame parent, ArticleMeta draft) {
        this.parent = parent;
        this.draft = draft;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Only index 0 is tested, so every other index leads to a delete.
        if (which == 0) {
            CommunityHelper.edit(parent.owner, parent.owner.zhiyueModel, draft.getId(), draft.getTitle(), new CommunityEditCallback(this));
        } else {
            new DraftService(parent.owner.zhiyueModel).delete(draft.getId(), new DraftDeleteCallback(this));
        }
    }
}
