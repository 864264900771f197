/*
 * A read-only dating profile card. Its fields hold the profile's images, personal details, tags
 * and its relation to the signed-in user.
 */
package com.dormevio.zhiyue.android.model.meta.jiaoyou;

import java.util.List;

/**
 * A dating profile: imageId holds comma-separated image ids, the first one the avatar; sex 2 is
 * a woman; relations is how the signed-in user relates to it (0 none, 1 like, 3 super like, 100
 * mutual like).
 */
public class JiaoyouItemsBean {
    private String id;
    private String name;
    /**
     * To get the avatar, split on commas and take the first part. For example, "a1,b2" gives "a1".
     * The string is null when not filled.
     */
    private String imageId;
    private String area;
    private String description;
    /**
     * A long, so it can hold a millisecond or second timestamp. Its unit is not fixed here.
     */
    private long joinAppTime;
    private int age;
    private int sex;
    /**
     * Reads 0, meaning no relation, when not filled.
     */
    private int relations;
    /**
     * May be null when the profile has no tags filled.
     */
    private List<JiaoYouTagsBean> tags;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageId() {
        return imageId;
    }

    public String getArea() {
        return area;
    }

    public String getDescription() {
        return description;
    }

    public long getJoinAppTime() {
        return joinAppTime;
    }

    public int getAge() {
        return age;
    }

    public int getSex() {
        return sex;
    }

    public int getRelations() {
        return relations;
    }

    public List<JiaoYouTagsBean> getTags() {
        return tags;
    }
}
