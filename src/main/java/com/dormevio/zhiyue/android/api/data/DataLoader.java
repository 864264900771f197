/*
 * Holds only the Policy enum, which names the two orders a load may take.
 */
package com.dormevio.zhiyue.android.api.data;

/**
 * How a loader may answer: from the server first, or from what it already holds.
 */
public class DataLoader {
    public enum Policy {
        REMOTE_FIRST, LOCAL_FIRST
    }
}
