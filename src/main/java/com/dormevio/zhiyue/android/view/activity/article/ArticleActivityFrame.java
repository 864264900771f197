/*
 * Wires the article screen's top bar. The constructor finds the title and buttons in the owning
 * activity and listens to share, menu and comments; bind, called once the article has arrived,
 * fills in the title and shows phone, enroll and menu as the article allows. Each click reads the
 * article from the owner again, so taps before loading finishes only show a message. Share opens a
 * confirm dialog whose listener runs the share and reports through ArticleShareCallback; the menu
 * opens an edit/delete list handled by DraftMenuListener; comments opens ArticleForumActivity for
 * the article's id.
 */
package com.dormevio.zhiyue.android.view.activity.article;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.model.meta.article.ArticleMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.dormevio.zhiyue.android.view.widget.ConfirmDialog;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * The bar above the article: its title, phone and enroll buttons when it has them, share (after a
 * confirm), the comments, and for the author the draft menu (edit, delete).
 */
@NBSInstrumented
class ArticleActivityFrame implements View.OnClickListener {
    final ArticleActivityView owner;
    final TextView titleView;
    final View phoneButton;
    final View enrollButton;
    final View shareButton;
    final View menuButton;
    final View commentsButton;

    ArticleActivityFrame(ArticleActivityView owner) {
        this.owner = owner;
        titleView = owner.findViewById(R.id.article_title);
        phoneButton = owner.findViewById(R.id.article_phone);
        enrollButton = owner.findViewById(R.id.article_enroll);
        shareButton = owner.findViewById(R.id.article_share);
        menuButton = owner.findViewById(R.id.article_menu);
        commentsButton = owner.findViewById(R.id.article_comments);
        shareButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        commentsButton.setOnClickListener(this);
    }

    /**
     * Phone and enroll are only ever made visible here, never hidden, so when the article lacks
     * them their visibility is whatever the layout gave them.
     */
    void bind(ArticleMeta article) {
        titleView.setText(article.getTitle());
        if (StringUtils.isNotBlank(article.getPhone())) {
            phoneButton.setVisibility(View.VISIBLE);
            phoneButton.setOnClickListener(new PhoneClickListener(owner, article.getPhone()));
        }
        if (StringUtils.isNotBlank(article.getEnrollUrl())) {
            enrollButton.setVisibility(View.VISIBLE);
            enrollButton.setOnClickListener(new EnrollClickListener(owner, article));
        }
        // The menu is for the author only: a signed-in user whose id equals the article's user id.
        // An anonymous user never sees it, even if the ids match.
        boolean author = !owner.zhiyueModel.getUser().isAnonymous() && StringUtils.equals(article.getUserId(), owner.zhiyueModel.getUser().getUserId());
        menuButton.setVisibility(author ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        ArticleMeta article = owner.getArticle();
        // getArticle stays null until the owner's showArticle has run, so taps during loading end
        // here with a toast.
        if (article == null) {
            ToastUtils.show(owner, "正在获取文章请稍后");
        } else if (v == shareButton) {
            // The dialog's listener carries the article title and a callback that turns the
            // server's share result into a toast.
            ConfirmDialog.show(owner, owner.getLayoutInflater(), "分享", "把《" + article.getTitle() + "》分享到社区？", "分享", true, new ArticleShareClickListener(this, article.getTitle(), new ArticleShareCallback(this)));
        } else if (v == menuButton) {
            // Item indexes 0 and 1 map to edit and delete in DraftMenuListener.
            new AlertDialog.Builder(owner).setItems(new String[]{"编辑", "删除"}, new DraftMenuListener(this, article)).show();
        } else if (v == commentsButton) {
            ArticleForumActivity.start(owner, article.getId());
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
