/*
 * Forwards to UserProfileActivity.start. The id-only variants pass null for avatar and name, and
 * flag is passed through unchanged.
 */
package com.dormevio.zhiyue.android.view.activity.launcher;

import android.content.Context;

import com.dormevio.zhiyue.android.view.activity.user.UserProfileActivity;

/**
 * Opens a user's profile, by id alone or with the avatar and name already known.
 */
public class UserProfileLauncher {

    /**
     * Does the same as openUserProfile(context, userId, flag); the two are interchangeable.
     */
    public static void open(Context context, String userId, boolean flag) {
        UserProfileActivity.start(context, userId, null, null, flag);
    }

    /**
     * Does the same as the five-argument openUserProfile below.
     */
    public static void openWithInfo(Context context, String userId, String avatar, String name, boolean flag) {
        UserProfileActivity.start(context, userId, avatar, name, flag);
    }

    public static void openUserProfile(Context context, String userId, boolean flag) {
        UserProfileActivity.start(context, userId, null, null, flag);
    }

    public static void openUserProfile(Context context, String userId, String avatar, String name, boolean flag) {
        UserProfileActivity.start(context, userId, avatar, name, flag);
    }
}
