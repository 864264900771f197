/*
 * Holds lookups for a multi-label feed row: a topic title plus three label title and three label
 * content views, all resolved by id once in the constructor from the inflated item view.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.commen.holder.BaseFeedHolder;

public class FeedItemMultiLabelHolder extends BaseFeedHolder {



    private View view;
    private TextView tvTitle;

    private TextView labelTitle1;
    private TextView labelTitle2;
    private TextView labelTitle3;

    //label描述
    private TextView tvDesc1;
    private TextView tvDesc2;
    private TextView labelDesc3;

    /**
     * findViewById returns null for any id the given layout lacks, so the layout must contain all
     * seven ids for these fields to be set.
     */
    public FeedItemMultiLabelHolder(View view) {
        this.view = view;
        tvTitle = view.findViewById(R.id.tv_imml_base_topic);
        labelTitle1 = view.findViewById(R.id.tv_imml_label_title_1);
        labelTitle2 = view.findViewById(R.id.tv_imml_label_title_2);
        labelTitle3 = view.findViewById(R.id.tv_imml_label_title_3);
        tvDesc1 = view.findViewById(R.id.tv_imml_label_content_1);
        tvDesc2 = view.findViewById(R.id.tv_imml_label_content_2);
        labelDesc3 = view.findViewById(R.id.tv_imml_label_content_3);
    }

}
