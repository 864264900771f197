/*
 * Holds the current statistic center and its id. Both the setter and the getter are synchronized,
 * so the pair is always written together.
 */
package com.dormevio.zhiyue.android.model;

/**
 * The statistic center the user is in: set before a screen opens so its events count there.
 */
public class DataStatistic {
    private String currentCenter;
    private String currentCenterId;

    public synchronized void setCurrentCenter(String center, String centerId) {
        this.currentCenter = center;
        this.currentCenterId = centerId;
    }

    public synchronized String getCurrentCenter() {
        return currentCenter;
    }
}
