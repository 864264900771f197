/*
 * Immutable value that pairs a tab with an optional extra string; create builds it and toString
 * renders it as a stat URI.
 */
package com.dormevio.zhiyue.android.utils.stat;

/**
 * A statistic event: which tab was opened, with an extra value.
 */
public class StatEvent {

    public enum Tab {
        NEIGHBOR, ME
    }

    private final Tab tab;
    private final String extra;

    private StatEvent(Tab tab, String extra) {
        this.tab = tab;
        this.extra = extra;
    }

    public static StatEvent create(Tab tab, String extra) {
        return new StatEvent(tab, extra);
    }

    @Override
    public String toString() {
        return "stat://tab/" + tab.name() + "?extra=" + (extra == null ? "" : extra);
    }
}
