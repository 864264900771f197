/*
 * Responds to a tap on a contribution-message row. After emptying the adapter's selection set, it
 * opens an attached contribution through the adapter's openContrib with the activity and a
 * blacklist flag. If there is no contribution but there is an article, it tracks a MESSAGE_NOTICE
 * action with target UNKNOW, then opens the article, using the tabloid path when the tabloid item
 * id is non-blank. With neither present, the tap ends after the clear.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.utils.ActionTracker;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.tracking.ActionUrlBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageContribArticleTapListener implements View.OnClickListener {
    final MessageListAdapter.ContribMessageHolder holder;
    final Message message;

    MessageContribArticleTapListener(MessageListAdapter.ContribMessageHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // A null selection set skips the clear; the open logic below still runs.
        if (this.holder.outer.selectedItems != null) {
            this.holder.outer.selectedItems.clear();
        }
        // To reach openContrib, getUser() and getCodeBlackList() must both return non-null, since
        // the flag comes from booleanValue().
        if (this.message.getContrib() != null) {
            // 1 when the current user is on the code blacklist, else 0
            this.holder.outer.openContrib(this.holder.outer.activity, this.message.getContrib(), this.holder.outer.zhiyueApplication.getUserManager().getUser().getCodeBlackList().booleanValue() ? 1 : 0);
        } else {
            if (this.message.getArticle() != null) {
                String id = this.message.getArticle().getId();
                ActionTracker.track(ActionUrlBuilder.build(ActionUrlBuilder.Source.MESSAGE_NOTICE, id, ActionUrlBuilder.ActionTargetType.UNKNOW));
                // A non-blank tabloid id pairs with the article id on the tabloid path; otherwise
                // a plain open is used.
                if (StringUtils.isNotBlank(this.message.getTabloidItemId())) {
                    this.holder.outer.articleOpener.openTabloidArticle(this.message.getTabloidItemId(), id);
                } else {
                    this.holder.outer.articleOpener.openArticle(id, false, 1);
                }
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
