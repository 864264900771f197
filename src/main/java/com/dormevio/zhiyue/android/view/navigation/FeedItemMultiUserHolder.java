/*
 * Renders a feed row showing a group of users: the title, a "more" link and one inflated child per
 * user with avatar and name. The more link opens a discover screen whose type is derived from the
 * group's user type string. Each user child opens that user's profile through
 * MultiUserClickListener, which reads this holder's context.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.MultiUserBvo;
import com.dormevio.zhiyue.android.api.model.meta.VoUserMe;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.view.commen.holder.BaseFeedHolder;

public class FeedItemMultiUserHolder extends BaseFeedHolder {
    Context context;
    public TextView titleView;
    public TextView moreView;
    public LinearLayout userContainer;

    public FeedItemMultiUserHolder(ViewGroup view, Context context) {
        this.context = context;
        titleView = view.findViewById(R.id.tv_clt_title);
        moreView = view.findViewById(R.id.tv_fimu_more);
        userContainer = view.findViewById(R.id.ll_fimu_user_container);
    }

    public FeedItemMultiUserHolder() {
    }

    public void bindMultiUser(MixFeedItemBvo mixFeedItemBvo) {
        if (mixFeedItemBvo != null && mixFeedItemBvo.getMultiUser() != null) {
            MultiUserBvo multiUserBvo = mixFeedItemBvo.getMultiUser();
            titleView.setText(multiUserBvo.getTitle());
            // Maps the user type string to a discover type: "1" gives 10001, "2" gives 10002, and
            // anything else keeps -1.
            int type = -1;
            if (StringUtils.equals(multiUserBvo.getUserType(), "1")) type = 10001;
            else if (StringUtils.equals(multiUserBvo.getUserType(), "2")) type = 10002;
            // With -1 no "more" listener is set, and a reused holder's earlier one is dropped.
            if (type != -1) {
                moreView.setOnClickListener(new MultiUserMoreClickListener(this, type, multiUserBvo));
            } else {
                moreView.setOnClickListener(null);
            }
            // The container is cleared before rebuilding so a reused holder does not keep the
            // previous item's users.
            userContainer.removeAllViews();
            for (VoUserMe voUserMe : multiUserBvo.getUsers()) {
                View view = View.inflate(context, R.layout.feed_item_multi_user_item, null);
                ImageView avatarView = view.findViewById(R.id.riv_fimui_avatar);
                // A blank avatar skips the image load and leaves the avatar view as it was
                // inflated.
                if (StringUtils.isNotBlank(voUserMe.getAvatar())) {
                    ImageLoader.getInstance().displayImage(voUserMe.getAvatar(), avatarView, ImageLoader.getAvatarOptions());
                }
                TextView nameView = view.findViewById(R.id.tv_fimui_name);
                nameView.setText(voUserMe.getName());
                // Users without an id get no click listener, so tapping them does nothing.
                if (StringUtils.isNotBlank(voUserMe.getUserId())) {
                    view.setOnClickListener(new MultiUserClickListener(this, voUserMe,mixFeedItemBvo));
                }
                userContainer.addView(view);
            }
        }
    }

}
