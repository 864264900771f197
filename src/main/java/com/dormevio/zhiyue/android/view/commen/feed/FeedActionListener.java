/*
 * DistrictMenuWithFeedController implements this by returning whether it is visible.
 */
package com.dormevio.zhiyue.android.view.commen.feed;

/**
 * Hears the actions of a feed card; isEnabled tells the opened page whether its actions are on.
 */
public interface FeedActionListener {
    boolean isEnabled();
}
