/*
 * Handles a click on a contribution-message row. It empties the adapter's selection set, then
 * opens the contribution through the adapter when one is attached, passing the adapter's activity
 * and a blacklist flag. Without a contribution it falls back to the article: it tracks a
 * MESSAGE_NOTICE action with target UNKNOW and opens the article by the tabloid or plain path. A
 * message with neither only gets the selection cleared.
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
class MessageContribArticleClickListener implements View.OnClickListener {
    final MessageListAdapter.ContribMessageHolder holder;
    final Message message;

    MessageContribArticleClickListener(MessageListAdapter.ContribMessageHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The clear happens before either branch, so the selection is emptied even when nothing is
        // opened.
        if (this.holder.outer.selectedItems != null) {
            this.holder.outer.selectedItems.clear();
        }
        // On this path the user manager's user and its getCodeBlackList() value must be non-null,
        // because the flag is unboxed with booleanValue().
        if (this.message.getContrib() != null) {
            // 1 when the current user is on the code blacklist, else 0
            this.holder.outer.openContrib(this.holder.outer.activity, this.message.getContrib(), this.holder.outer.zhiyueApplication.getUserManager().getUser().getCodeBlackList().booleanValue() ? 1 : 0);
        } else {
            if (this.message.getArticle() != null) {
                // The id is read once and reused for both tracking and the open call.
                String id = this.message.getArticle().getId();
                ActionTracker.track(ActionUrlBuilder.build(ActionUrlBuilder.Source.MESSAGE_NOTICE, id, ActionUrlBuilder.ActionTargetType.UNKNOW));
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
