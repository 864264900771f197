/*
 * Read-only data filled by Gson; every field, the nested helpUser included, is null unless the
 * creator's JSON carries it.
 */
package com.dormevio.zhiyue.android.api.model.meta;

import com.dormevio.zhiyue.android.model.meta.user.HelpUser;

/**
 * A user as the server describes an article's creator: id, name, avatar, VIP icon, skill and help
 * record.
 */
public class UserInfo {
    private String userId;
    private String name;
    private String avatar;
    private String vIcon;
    private String skillDesc;
    private HelpUser helpUser;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    /**
     * The getter keeps the lowercase v of the field name; Gson maps the JSON key vIcon by that
     * field name.
     */
    public String getvIcon() {
        return vIcon;
    }

    public String getSkillDesc() {
        return skillDesc;
    }

    public HelpUser getHelpUser() {
        return helpUser;
    }
}
