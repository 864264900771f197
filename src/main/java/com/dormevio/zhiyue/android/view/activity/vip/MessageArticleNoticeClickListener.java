/*
 * Opens the article behind an article-notice row. It first sets the application's data statistic
 * to the user_center_system center. It then records a MESSAGE_NOTICE action for the article id
 * with target type UNKNOW. Last, it sends the open through the adapter's article opener.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;

import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.model.DataStatistic;
import com.dormevio.zhiyue.android.model.meta.message.Message;
import com.dormevio.zhiyue.android.utils.ActionTracker;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.tracking.ActionUrlBuilder;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class MessageArticleNoticeClickListener implements View.OnClickListener {
    final MessageListAdapter.ArticleNoticeHolder holder;
    final Message message;

    MessageArticleNoticeClickListener(MessageListAdapter.ArticleNoticeHolder holder, Message message) {
        this.holder = holder;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        DataStatistic statistic = ZhiyueApplication.instance.getDataStatistic();
        // The center is set before tracking and opening, so both happen with the statistic already
        // on user_center_system.
        statistic.setCurrentCenter("user_center_system", null);
        // getArticle() is dereferenced without a check, so the message must carry an article.
        ActionTracker.track(ActionUrlBuilder.build(ActionUrlBuilder.Source.MESSAGE_NOTICE, this.message.getArticle().getId(), ActionUrlBuilder.ActionTargetType.UNKNOW));
        // A non-blank tabloid item id routes the open through the tabloid path with both ids; any
        // other value falls back to a plain article open.
        if (StringUtils.isNotBlank(this.message.getTabloidItemId())) {
            this.holder.outer.articleOpener.openTabloidArticle(this.message.getTabloidItemId(), this.message.getArticle().getId());
        } else {
            this.holder.outer.articleOpener.openArticle(this.message.getArticle().getId(), false, 1);
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
