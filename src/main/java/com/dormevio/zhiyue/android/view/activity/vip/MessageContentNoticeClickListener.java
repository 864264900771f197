/*
 * Opens the content behind a content-notice row, preferring the message's contribution over its
 * article. With a contribution, its id is tracked as a MESSAGE_NOTICE action with target NORMAL
 * and then opened. Otherwise, the article id is tracked with target UNKNOW and opened. In both
 * branches, the tabloid item id decides whether the adapter's article opener takes the tabloid
 * path or a plain open.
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
class MessageContentNoticeClickListener implements View.OnClickListener {
    final MessageListAdapter.ContentNoticeHolder holder;
    final Message message;

    MessageContentNoticeClickListener(MessageListAdapter.ContentNoticeHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        // The contribution wins when both are set. The article branch runs only when getContrib()
        // returns null, and getArticle() must then be non-null.
        if (this.message.getContrib() != null) {
            ActionTracker.track(ActionUrlBuilder.build(ActionUrlBuilder.Source.MESSAGE_NOTICE, this.message.getContrib().getId(), ActionUrlBuilder.ActionTargetType.NORMAL));
            // A non-blank tabloid id opens through the tabloid path, paired with the contribution
            // id.
            if (StringUtils.isNotBlank(this.message.getTabloidItemId())) {
                this.holder.outer.articleOpener.openTabloidArticle(this.message.getTabloidItemId(), this.message.getContrib().getId());
            } else {
                this.holder.outer.articleOpener.openArticle(this.message.getContrib().getId(), false, 1);
            }
        } else {
            // The target type here is UNKNOW, unlike the NORMAL used for a contribution.
            ActionTracker.track(ActionUrlBuilder.build(ActionUrlBuilder.Source.MESSAGE_NOTICE, this.message.getArticle().getId(), ActionUrlBuilder.ActionTargetType.UNKNOW));
            if (StringUtils.isNotBlank(this.message.getTabloidItemId())) {
                this.holder.outer.articleOpener.openTabloidArticle(this.message.getTabloidItemId(), this.message.getArticle().getId());
            } else {
                this.holder.outer.articleOpener.openArticle(this.message.getArticle().getId(), false, 1);
            }
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
