/*
 * Routes an item click on a link-message row. It reads the holder's current link message at click
 * time, then either starts the message list for its message id or opens its linked article through
 * a new ArticleLauncher.
 */
package com.dormevio.zhiyue.android.view.activity.vip;

import android.view.View;
import android.view.ViewGroup;

import com.dormevio.zhiyue.android.utils.ArticleLauncher;
import com.dormevio.zhiyue.android.view.activity.MsgListActivity;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

class MessageLinkClickListener implements BGAOnRVItemClickListener {
    final MessageListAdapter.LinkMessageHolder holder;
    final MessageListAdapter owner;

    MessageLinkClickListener(MessageListAdapter.LinkMessageHolder holder, MessageListAdapter adapter) {
        this.holder = holder;
        this.owner = adapter;
    }

    @Override
    public void onRVItemClick(ViewGroup viewGroup, View view, int i) {
        // A null link message makes the click do nothing. The clicked view and position are not
        // consulted.
        if (this.holder.linkMessage != null) {
            // Link type "0" opens the message list, otherwise the linked article is opened
            if ("0".equals(this.holder.linkMessage.getLinkType())) {
                MsgListActivity.start(this.holder.outer.activity, this.holder.linkMessage.getMsgId());
            } else if (this.holder.linkMessage.getArticle() != null) {
                new ArticleLauncher(this.holder.outer.activity).openArticle(this.holder.linkMessage.getArticle().getId());
            }
        }
    }
}
