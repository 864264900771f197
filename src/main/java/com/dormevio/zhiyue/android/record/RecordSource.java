/*
 * Gives the fixed path voice/record.amr under the cache dir, creating the folder first. Every call
 * returns the same path, so each take uses that one file.
 */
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

    public String getRecordFile() {
        File dir = new File(context.getCacheDir(), "voice");
        dir.mkdirs();
        return new File(dir, "record.amr").getAbsolutePath();
    }
}
