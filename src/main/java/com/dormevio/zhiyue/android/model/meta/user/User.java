/*
 * Models a user with an anonymous flag and a blacklist flag that may be null.
 */
package com.dormevio.zhiyue.android.model.meta.user;

/**
 * A user of the app; the signed-out user is anonymous.
 */
public class User {
    private String userId;
    private String name;
    private String avatar;
    private boolean anonymous;
    private Boolean codeBlackList;

    /**
     * Builds a signed-out user: anonymous and not blacklisted, with id, name and avatar left null.
     */
    public static User anonymousUser() {
        User user = new User();
        user.anonymous = true;
        user.codeBlackList = Boolean.FALSE;
        return user;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public Boolean getCodeBlackList() {
        // A missing value reads as FALSE, so callers can unbox the result without a null check.
        return codeBlackList == null ? Boolean.FALSE : codeBlackList;
    }
}
