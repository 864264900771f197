/*
 * Holds a title and a clip list with getters only; MainFrameController null-checks the list before
 * looping over it.
 */
package com.dormevio.zhiyue.android.view.activity.main;

import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;

/**
 * The app's main menu as the server gives it: a title and the clips it lists.
 */
public class MainMenu {
    private String title;
    private ClipMetaList items;

    public String getTitle() {
        return title;
    }

    public ClipMetaList getItems() {
        return items;
    }
}
