/*
 * A read-only tag label on a dating profile.
 */
package com.dormevio.zhiyue.android.model.meta.jiaoyou;

/**
 * A tag on a dating profile.
 */
public class JiaoYouTagsBean {
    private String name;

    public String getName() {
        return name;
    }
}
