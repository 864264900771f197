/*
 * Renders a feed row that lists several topics. It writes the group title, then rebuilds the
 * container with one inflated child per topic, each carrying its "#title#" heading, activity
 * counts, optional cover image and a click listener. The context passed in is used for inflation
 * and strings and is read by MultiSubjectClickListener to start the topic screen. The no-argument
 * constructor sets none of the fields.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.api.model.meta.MultiSubjectBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.holder.BaseFeedHolder;
import com.dormevio.zhiyue.android.view.commen.feed.FeedActionListener;

public class FeedItemMultiSubjectHolder extends BaseFeedHolder {
    Context context;
    public TextView titleView;
    public LinearLayout subjectContainer;

    public FeedItemMultiSubjectHolder(ViewGroup view, Context context) {
        this.context = context;
        titleView = view.findViewById(R.id.tv_clt_title);
        subjectContainer = view.findViewById(R.id.ll_fims_user_container);
    }

    public FeedItemMultiSubjectHolder() {
    }

    public void bindMultiSubject(MixFeedItemBvo mixFeedItemBvo, final FeedActionListener listener) {
        if (mixFeedItemBvo != null && mixFeedItemBvo.getMultiSubject() != null) {
            MultiSubjectBvo multiSubjectBvo = mixFeedItemBvo.getMultiSubject();
            titleView.setText(multiSubjectBvo.getTitle());
            final int count = multiSubjectBvo.getSubjects().size();
            // Children are cleared first because the holder is reused across items; without this
            // the old topics would stay above the new ones.
            subjectContainer.removeAllViews();
            int index = 0;
            for (final TopicListBean subject : multiSubjectBvo.getSubjects()) {
                View view = View.inflate(context, R.layout.feed_item_multi_article_item, null);
                // This local titleView shadows the holder field of the same name and points into
                // the child row.
                TextView titleView = view.findViewById(R.id.tv_fimai_title);
                titleView.setText("#" + subject.getTitle() + "#");
                TextView contentView = view.findViewById(R.id.tv_fimai_content);
                contentView.setText(String.format(context.getString(R.string.subject_desc), subject.getActionCount(), subject.getDynamicCount()));
                final FrameLayout imageLayout = view.findViewById(R.id.fl_fimai_image);
                ImageView imageView = view.findViewById(R.id.riv_fimai_image);
                if (StringUtils.isNotBlank(subject.getImageId())) {
                    imageLayout.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(subject.getImageId(), imageView, ImageLoader.getImageOptions());
                    view.findViewById(R.id.ll_fimai_image_count).setVisibility(View.GONE);
                } else imageLayout.setVisibility(View.GONE);
                // Topics without a subject id get no listener, since the click opens the topic
                // screen by that id; a freshly inflated child never carries an old listener.
                if (StringUtils.isNotBlank(subject.getSubjectId())) {
                    view.setOnClickListener(new MultiSubjectClickListener(this,subject,mixFeedItemBvo,listener));
                }
                // index is incremented before the test, so the check reduces to index == count;
                // with 3 topics the third child hides its divider line.
                index = index + 1;
                // the last item has no divider line
                if (count - 1 == index - 1) {
                    view.findViewById(R.id.v_fimai_line).setVisibility(View.GONE);
                }
                subjectContainer.addView(view);
            }
        }
    }
}
