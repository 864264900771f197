/*
 * Filled by Gson; userType stays a string, so comparisons must use "1" and "2" as text, not as
 * numbers.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import java.util.List;

/**
 * A feed card of several users under one title; userType "1" or "2" names the discover list
 * that its "more" opens.
 */
public class MultiUserBvo {
    private String title;
    private String userType;
    private List<VoUserMe> users;

    public String getTitle() {
        return title;
    }

    public String getUserType() {
        return userType;
    }

    public List<VoUserMe> getUsers() {
        return users;
    }
}
