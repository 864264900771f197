/*
 * Filled by Gson from a feed card; subjects is null, not empty, when the JSON has no list.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.view.activity.article.topic.bean.TopicListBean;

import java.util.List;

/**
 * A feed card of several subjects under one title.
 */
public class MultiSubjectBvo {
    private String title;
    private List<TopicListBean> subjects;

    public String getTitle() {
        return title;
    }

    public List<TopicListBean> getSubjects() {
        return subjects;
    }
}
