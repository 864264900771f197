/*
 * Drives one MediaRecorder for AMR voice takes and arms a timer that fires once MAX_DURATION has
 * passed. startRecording always stops any earlier take first. stop tracks whether a take is
 * running and guards the timer, stopRecording and getDuration.
 */
package com.dormevio.zhiyue.android.utils.audio;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * Records one voice take at a time into mFileName with the device's MediaRecorder. The take's
 * length comes from the clock; at MAX_DURATION the callback hears onMaxDurationReached.
 */
public class AudioRecordHelper {
    public interface RecordCallback {
        void onError(String message);

        void onMaxDurationReached();
    }

    /**
     * 60 000 ms, or one minute.
     */
    public static final long MAX_DURATION = 60000L;

    public String mFileName;
    private RecordCallback callback;
    private MediaRecorder recorder;
    private long startTime;
    /**
     * Starts true, so stopRecording and getDuration work before any take.
     */
    private boolean stop = true;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable maxDurationTask = new Runnable() {
        @Override
        public void run() {
            if (!stop && callback != null) {
                callback.onMaxDurationReached();
            }
        }
    };

    public AudioRecordHelper(String fileName) {
        mFileName = fileName;
    }

    public void setCallback(RecordCallback callback) {
        this.callback = callback;
    }

    public void startRecording() {
        // Stops and releases any earlier recorder so only one take runs at a time.
        stopRecording();
        try {
            recorder = new MediaRecorder();
            // MediaRecorder needs source, format, encoder and output set in this order before
            // prepare and start.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(mFileName);
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            // On failure the half-set recorder is freed and stop stays true, so later calls act as
            // if nothing is recording.
            release();
            if (callback != null) {
                callback.onError("录音失败");
            }
            return;
        }
        startTime = SystemClock.elapsedRealtime();
        stop = false;
        // The timer only notifies; recording continues until someone calls stopRecording.
        handler.postDelayed(maxDurationTask, MAX_DURATION);
    }

    public void stopRecording() {
        // The pending timer is removed first so a stopped take never hears onMaxDurationReached.
        handler.removeCallbacks(maxDurationTask);
        if (recorder != null && !stop) {
            try {
                // MediaRecorder.stop throws a RuntimeException when almost no audio was captured;
                // it is ignored so release still runs.
                recorder.stop();
            } catch (RuntimeException e) {
            }
        }
        release();
        stop = true;
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
    }

    public boolean isStop() {
        return stop;
    }

    public long getDuration() {
        // Whole seconds, truncated; for example 2.9 s gives 2. It is 0 while stopped.
        return stop ? 0 : (SystemClock.elapsedRealtime() - startTime) / 1000;
    }

    public String getFileName() {
        return mFileName;
    }
}
