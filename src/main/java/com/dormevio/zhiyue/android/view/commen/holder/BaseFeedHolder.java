package com.dormevio.zhiyue.android.view.commen.holder;

/**
 * The base of the view holders of feed cards and list rows.
 */
public abstract class BaseFeedHolder {
}
