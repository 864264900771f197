/*
 * Caches the child views of a question feed row: a topic title and, for each of three slots, a
 * question name, description, click-count text and round image, all found by id once in the
 * constructor.
 */
package com.dormevio.zhiyue.android.view.navigation;

import android.view.View;
import android.widget.TextView;

import com.dormevio.zhiyue.android.R;
import com.dormevio.zhiyue.android.view.commen.holder.BaseFeedHolder;
import com.dormevio.zhiyue.android.view.widget.RoundImageView;

public class FeedItemQuestionHolder extends BaseFeedHolder {

    private View view;
    private TextView tvTitle;
    //问题标题
    private TextView questionName1;
    private TextView questionName2;
    private TextView questionName3;
    //问题描述
    private TextView tvDesc1;
    private TextView tvDesc2;
    private TextView questionDesc3;
    //问题点击量
    private TextView questionClick1;
    private TextView questionClick2;
    private TextView questionClick3;

    private RoundImageView questionImage1;
    private RoundImageView questionImage2;
    private RoundImageView questionImage3;

    /**
     * The title is looked up with the same id the multi-label row uses, so both layouts must
     * define it; each remaining id belongs to this layout and gives null if absent.
     */
    public FeedItemQuestionHolder(View view) {
        this.view = view;
        tvTitle = view.findViewById(R.id.tv_imml_base_topic);
        questionName1 = view.findViewById(R.id.tv_immq_question_name_1);
        questionName2 = view.findViewById(R.id.tv_immq_question_name_2);
        questionName3 = view.findViewById(R.id.tv_immq_question_name_3);
        tvDesc1 = view.findViewById(R.id.tv_immq_question_desc_1);
        tvDesc2 = view.findViewById(R.id.tv_immq_question_desc_2);
        questionDesc3 = view.findViewById(R.id.tv_immq_question_desc_3);
        questionClick1 = view.findViewById(R.id.tv_immq_question_click_1);
        questionClick2 = view.findViewById(R.id.tv_immq_question_click_2);
        questionClick3 = view.findViewById(R.id.tv_immq_question_click_3);
        questionImage1 = view.findViewById(R.id.riv_immq_1);
        questionImage2 = view.findViewById(R.id.riv_immq_2);
        questionImage3 = view.findViewById(R.id.riv_immq_3);
    }

}
