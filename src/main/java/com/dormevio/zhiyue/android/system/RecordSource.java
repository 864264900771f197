package com.dormevio.zhiyue.android.system;

import android.os.Build;

/**
 * The system's facts the code checks before using a feature.
 */
public class RecordSource {

    /**
     * The API level of the running system.
     */
    public static int getApiLevel() {
        return Build.VERSION.SDK_INT;
    }
}
