/*
 * Holds one page of listing articles, the paging offset and a params string. next is public, so
 * other code can read or write it without the getter.
 */
package com.dormevio.zhiyue.android.model.meta.second_hands;

import com.dormevio.zhiyue.android.api.model.meta.ArticleBvo;

import java.util.List;

/**
 * One page of second-hand goods; next is the offset of the following page, -1 after the last.
 */
public class SecondHandsListItems {
    private List<ArticleBvo> articles;
    public int next;
    private String params;

    public List<ArticleBvo> getArticles() {
        return articles;
    }

    public int getNext() {
        return next;
    }

    public String getParams() {
        return params;
    }
}
