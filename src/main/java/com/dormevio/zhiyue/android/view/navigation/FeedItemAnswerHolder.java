/*
 * Fills a recycled feed row for an answer-type item from a MixFeedItemBvo: the article title, a
 * reply count, the creator's avatar, name and badge, and one secondary label. The constructor
 * looks up all child views once, and bindAnswer is called for each item. bindAnswer attaches new
 * click listeners that keep this holder and the article, so AnswerClickListener reaches the item
 * view through the package-private view field. Nothing is bound when the item or its article is
 * null, and the previous row's contents stay in place.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.ZhiyueApplication;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.UserInfo;
import com.dormevio.zhiyue.android.api.model.meta.VoArticleDetail;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.DensityUtils;
import com.dormevio.zhiyue.android.view.commen.holder.BaseFeedHolder;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.model.meta.user.HelpUser;
import com.dormevio.zhiyue.android.view.widget.VImageView;

import java.util.Map;

public class FeedItemAnswerHolder extends BaseFeedHolder {
    View view;
    private TextView descView;
    private TextView answerView;
    ImageView avatarView;
    TextView userNameView;
    TextView clipNameView;
    VImageView vipView;
    TextView countView;

    public FeedItemAnswerHolder(View view) {
        this.view = view;
        descView = view.findViewById(R.id.tv_ima_desc);
        answerView = view.findViewById(R.id.tv_ima_click_answer);
        avatarView = view.findViewById(R.id.ndmfi_riv_user_avatar);
        userNameView = view.findViewById(R.id.ndmfi_tv_user_name);
        clipNameView = view.findViewById(R.id.ndmfi_tv_clip_name);
        vipView = view.findViewById(R.id.iv_ndmdi_vip_v);
        countView = view.findViewById(R.id.tv_ima_count);
    }

    public void bindAnswer(MixFeedItemBvo mixFeedItemBvo) {
        if (mixFeedItemBvo == null) return;
        ClipMeta clipMeta = mixFeedItemBvo.getClipMeta();
        final VoArticleDetail voArticleDetail = mixFeedItemBvo.getArticle();
        if (voArticleDetail == null) return;
        descView.setText(voArticleDetail.getTitle());
        Map<String, String> datas = voArticleDetail.getData();
        String specialSkill = null;
        boolean isHelp = false;
        if (datas != null) {
            // Example: replyCount "12" shows "12回答"; a missing key or "0" clears the text so a
            // reused row does not keep an older count.
            if (datas.get("replyCount") != null && !datas.get("replyCount").equals("0")) {
                countView.setText(datas.get("replyCount")+"回答");
            } else countView.setText("");
        }
        answerView.setOnClickListener(new AnswerClickListener(this, voArticleDetail));
        descView.setOnClickListener(new AnswerDescClickListener(this, voArticleDetail));
        UserInfo creator;
        HelpUser helpUser = null;
        // The skill text and help flag come only from the creator, so with no creator the label
        // below can only show the clip name or be hidden.
        if (voArticleDetail.getCreator() != null) {
            vipView.setData(voArticleDetail.getCreator().getvIcon(), "");
            creator = voArticleDetail.getCreator();
            specialSkill = creator.getSkillDesc();
            helpUser = creator.getHelpUser();
            if (helpUser != null && helpUser.getHelpCnt() > 0) {
                isHelp = true;
            }
            userNameView.setText(voArticleDetail.getCreator().getName());
            ImageLoader.getInstance().showAvatar(voArticleDetail.getCreator().getAvatar(), avatarView,
                    ImageLoader.getAvatarOptions());
        } else {
            // Without a creator the badge is cleared with null, and a built-in admin name and
            // bundled avatar replace whatever user a recycled row showed.
            vipView.setData(null, "");
            userNameView.setText(R.string.admin_name);
            ImageLoader.getInstance().displayLocal("drawable://2130838097", avatarView,
                    ImageLoader.getAvatarOptions());
        }

        Resources res = ZhiyueApplication.getInstance().getResources();

        // Only one label is shown, picked in this order: creator skill, then a help count above
        // zero, then the clip source name; otherwise the view is made invisible. Each visible
        // branch sets its own listener, text colour and compound drawable because the recycled
        // view may still carry another branch's settings. Example: a blank skill with a help count
        // of 3 shows "帮助了3人" with the help icon and 2 dp of icon padding.
        if (StringUtils.isNotBlank(specialSkill)) {
            clipNameView.setVisibility(View.VISIBLE);
            clipNameView.setOnClickListener(null);
            clipNameView.setText("| " + specialSkill);
            clipNameView.setTextColor(res.getColor(R.color.iOS7_c));
            clipNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else if (isHelp) {
            clipNameView.setVisibility(View.VISIBLE);
            clipNameView.setOnClickListener(null);
            clipNameView.setText("");
            clipNameView.setText(String.format("帮助了%1$s人", helpUser.getHelpCnt()));
            clipNameView.setTextColor(res.getColor(R.color.iOS7_h0__district));
            clipNameView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.home_help_icon3x, 0, 0,
                    0);
            clipNameView.setCompoundDrawablePadding(DensityUtils.dpToPx(clipNameView.getContext(),
                    2.0F));
        } else if (clipMeta != null && StringUtils.isNotBlank(clipMeta.getName())) {
            clipNameView.setVisibility(View.VISIBLE);
            clipNameView.setTextColor(res.getColor(R.color.iOS7_c));
            clipNameView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            clipNameView.setText(String.format(view.getContext().getString(R.string.portal_item_clip_source),
                    clipMeta.getName()));
            // Only the clip-source label is clickable; every other branch clears the listener.
            clipNameView.setOnClickListener(new ClipSourceClickListener(this, voArticleDetail));
        } else {
            clipNameView.setVisibility(View.INVISIBLE);
            clipNameView.setOnClickListener(null);
        }
    }

}
