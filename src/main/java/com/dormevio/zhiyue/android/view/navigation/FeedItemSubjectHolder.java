/*
 * Binds a single-topic feed row from a MixFeedItemBvo: the topic title, activity counts, an
 * optional cover, a click target that opens the topic, and optionally an embedded dynamic item
 * below it. The constructor caches the child views and the view's context, and bindSubject fills
 * them for each item. bindSubject builds one DynamicItemHolder lazily and reuses it on later
 * binds. The context field is also read by SubjectClickListener to start the topic screen.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.image.ImageLoader;
import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;
import com.dormevio.zhiyue.android.view.commen.holder.BaseFeedHolder;

public class FeedItemSubjectHolder extends BaseFeedHolder {
    Context context;
    public TextView titleView;
    public TextView contentView;
    public FrameLayout imageLayout;
    public ImageView imageView;
    public View lineView;
    private View itemView;
    private View imageCountView;
    private View borderView;
    public LinearLayout dynamicRoot;
    public DynamicItemHolder dynamicItemHolder;

    public FeedItemSubjectHolder() {
    }

    /**
     * If the view or its context is null, every field stays null, as with the no-argument
     * constructor; bindSubject checks context and itemView and then does nothing.
     */
    public FeedItemSubjectHolder(View view) {
        if (view != null && view.getContext() != null) {
            this.context = view.getContext();
            this.itemView = view;
            this.titleView = view.findViewById(R.id.tv_fimai_title);
            this.contentView = view.findViewById(R.id.tv_fimai_content);
            this.imageLayout = view.findViewById(R.id.fl_fimai_image);
            this.imageView = view.findViewById(R.id.riv_fimai_image);
            this.lineView = view.findViewById(R.id.v_fimai_line);
            this.imageCountView = view.findViewById(R.id.ll_fimai_image_count);
            this.borderView = view.findViewById(R.id.view_fimai_border);
            this.dynamicRoot = view.findViewById(R.id.ll_fimai_dynamic_root);

        }
    }

    public void bindSubject(View view, MixFeedItemBvo mixFeedItemBvo) {
        if (mixFeedItemBvo != null && mixFeedItemBvo.getSubject() != null && context != null && itemView != null) {
            TopicListBean topicListBean = mixFeedItemBvo.getSubject();
            if (topicListBean != null) {
                titleView.setText("#" + topicListBean.getTitle() + "#");
                contentView.setText(String.format(context.getString(R.string.subject_desc), topicListBean.getActionCount(), topicListBean.getDynamicCount()));
                if (StringUtils.isNotBlank(topicListBean.getImageId())) {
                    imageLayout.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(topicListBean.getImageId(), imageView, ImageLoader.getImageOptions());
                    imageCountView.setVisibility(View.GONE);
                } else imageLayout.setVisibility(View.GONE);
                // Clearing the listener when the subject id is blank matters because itemView is
                // reused; otherwise a tap would open the previous item's topic.
                if (StringUtils.isNotBlank(topicListBean.getSubjectId())) {
                    itemView.setOnClickListener(new SubjectClickListener(this, topicListBean, mixFeedItemBvo));
                } else {
                    itemView.setOnClickListener(null);
                }
                // In this single-topic row the divider is always hidden and the border shown.
                lineView.setVisibility(View.GONE);
                borderView.setVisibility(View.VISIBLE);
            }

            // The container is emptied on every bind, even when this item has no dynamic, so rows
            // from earlier items never pile up or linger.
            dynamicRoot.removeAllViews();
            // A dynamic is shown only when the context is an Activity, since DynamicItemHolder is
            // built from one; in any other context the root stays empty.
            if (mixFeedItemBvo.getDynamic() != null && context instanceof Activity) {
                if (dynamicItemHolder == null) {
                    dynamicItemHolder = new DynamicItemHolder((Activity) context);
                }
                dynamicItemHolder.setDynamic(mixFeedItemBvo.getDynamic()).bind(view, mixFeedItemBvo);
                dynamicRoot.addView(dynamicItemHolder.getView());
            }
        }
    }
}
