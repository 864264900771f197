/*
 * Maps a clip, or a fixed destination, onto a ClipActivity screen kind and passes the values to
 * NavigationHelper, which starts the activity. Every method except openClip always asks for the
 * back arrow.
 */
package com.dormevio.zhiyue.android.view.navigation.navigator;

import android.app.Activity;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMeta;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.navigation.helper.NavigationHelper;

/**
 * Opens the screens of the app's clips that are not pages of the main screen.
 */
public class ClipNavigator {
    final Activity activity;
    final NavigationHelper helper;

    public ClipNavigator(Activity activity, NavigationHelper helper) {
        this.activity = activity;
        this.helper = helper;
    }

    /**
     * A clip whose template passes StringUtils.isNotBlank opens as a template screen with that
     * template. Otherwise it opens as a module list and the template extra is null. showBack is
     * passed through unchanged.
     */
    public void openClip(ClipMeta clip, boolean showBack) {
        if (StringUtils.isNotBlank(clip.getTemplate())) {
            helper.open(ClipActivity.SCREEN_TEMPLATE, clip.getUrl(), clip.getId(), clip.getName(), clip.getTemplate(), showBack);
        } else {
            helper.open(ClipActivity.SCREEN_MODULE_LIST, clip.getUrl(), clip.getId(), clip.getName(), null, showBack);
        }
    }

    public void openTemplateClip(String url, String clipId, String name, String template) {
        helper.open(ClipActivity.SCREEN_TEMPLATE, url, clipId, name, template, true);
    }

    public void openNyc() {
        // Fixed screens carry only their screen kind; the url, clip id, name and template are all
        // null.
        helper.open(ClipActivity.SCREEN_NYC, null, null, null, null, true);
    }

    public void openMore() {
        helper.open(ClipActivity.SCREEN_MORE, null, null, null, null, true);
    }

    public void openModuleList(String url, String clipId, String name) {
        helper.open(ClipActivity.SCREEN_MODULE_LIST, url, clipId, name, null, true);
    }

    public void openAppEntry() {
        helper.open(ClipActivity.SCREEN_APP_ENTRY, null, null, null, null, true);
    }

    /**
     * The provider id travels in the clip id extra. No url, name or template is sent.
     */
    public void openSp(String spId) {
        helper.open(ClipActivity.SCREEN_SP, null, spId, null, null, true);
    }
}
