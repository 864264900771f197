/*
 * An Android AsyncTask that picks the app's clips on its background thread and passes them, with
 * any load error, to one Callback in onPostExecute on the main thread. The policy decides between
 * the clips the model already holds and a fresh loadAppClips.
 */
package com.dormevio.zhiyue.android.view.task;

import android.os.AsyncTask;

import com.dormevio.zhiyue.android.api.data.DataLoader;
import com.dormevio.zhiyue.android.model.ZhiyueModel;
import com.dormevio.zhiyue.android.model.meta.clip.ClipMetaList;

/**
 * Loads the app's clips: from the server first (REMOTE_FIRST), or the ones the model holds when
 * it holds any; the callback hears the clips or the error on the main thread.
 */
public class ClipListTask extends AsyncTask<Void, Void, ClipMetaList> {
    final ZhiyueModel zhiyueModel;
    final DataLoader.Policy policy;
    Callback callback;
    /**
     * Written on the background thread and read in onPostExecute; AsyncTask orders these two
     * steps.
     */
    Exception error;

    public interface Callback {
        void onClipsLoaded(Exception e, ClipMetaList clips);
    }

    public ClipListTask(ZhiyueModel zhiyueModel, DataLoader.Policy policy, int displayWidth, int displayHeight,
                        boolean reload) {
        this.zhiyueModel = zhiyueModel;
        this.policy = policy;
    }

    public ClipListTask setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    protected ClipMetaList doInBackground(Void... params) {
        try {
            // Only LOCAL_FIRST with a non-empty held list skips loading. Any other policy, or an
            // empty list, calls loadAppClips. For example, LOCAL_FIRST with 3 held clips returns
            // those 3 without calling loadAppClips.
            if (policy == DataLoader.Policy.LOCAL_FIRST && !zhiyueModel.getAppClips().isEmpty()) {
                return zhiyueModel.getAppClips();
            }
            return zhiyueModel.loadAppClips();
        } catch (Exception e) {
            // On failure the clips are null and error is set, so the callback gets (e, null). On
            // success it gets (null, clips).
            error = e;
            return null;
        }
    }

    @Override
    protected void onPostExecute(ClipMetaList clips) {
        if (callback != null) {
            callback.onClipsLoaded(error, clips);
        }
    }
}
