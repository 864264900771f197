package com.dormevio.zhiyue.android.record;

import android.content.Context;

import java.io.File;

/**
 * Where a voice recording is written: a file under the app's cache dir.
 */
public class RecordSource {
    final Context context;

    public RecordSource(Context context) {
        this.context = context;
    }

    /**
     * The path of the recording file, "voice/record.amr" under the cache dir; its folder is made
     * when missing.
     */
    public String getRecordFile() {
        File dir = new File(context.getCacheDir(), "voice");
        dir.mkdirs();
        return new File(dir, "record.amr").getAbsolutePath();
    }
}
