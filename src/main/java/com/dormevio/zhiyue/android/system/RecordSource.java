/*
 * Reports the running device's Android API level from Build.VERSION.SDK_INT.
 */
package com.dormevio.zhiyue.android.system;

import android.os.Build;

/**
 * The system's facts the code checks before using a feature.
 */
public class RecordSource {

    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }
}
