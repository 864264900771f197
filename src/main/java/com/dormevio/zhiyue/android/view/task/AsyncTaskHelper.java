/*
 * Runs a subclass's query on a shared pool of daemon worker threads and delivers the outcome to
 * one ActionCallback on the main thread. execute() calls onBegin on the caller's thread before the
 * work is queued. The worker then fills a fresh QueryResult and posts handle with the exception,
 * result and count. run() wraps a Callable in such a task, so a one-off call needs no subclass.
 */
package com.dormevio.zhiyue.android.view.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A background task: {@link #query} fills a QueryResult on a worker thread; the callback hears
 * onBegin() when the task starts, then handle(exception, result, count) on the main thread.
 */
public abstract class AsyncTaskHelper<T> {
    /**
     * A cached pool creates threads as needed and reuses idle ones. Daemon threads do not keep the
     * JVM alive, and every thread is named "task".
     */
    private static final ExecutorService WORKERS = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "task");
        t.setDaemon(true);
        return t;
    });

    public class QueryResult {
        public T result;
        /**
         * count stays 0 unless query sets it; run() never sets it.
         */
        public int count;
    }

    public interface ActionCallback {
        void onBegin();

        void handle(Exception e, Object data, int count);
    }

    private ActionCallback callback;

    protected abstract void query(QueryResult queryResult) throws Exception;

    public AsyncTaskHelper<T> setCallback(ActionCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Each call queues a new run with its own QueryResult, so calling execute twice runs query
     * twice. The callback field is read only when handle is about to run, so a later setCallback
     * changes who hears the result.
     */
    public void execute() {
        if (callback != null) {
            callback.onBegin();
        }
        // Because the Handler is bound to the main looper, handle runs on the main thread
        // whichever thread called execute.
        final Handler main = new Handler(Looper.getMainLooper());
        WORKERS.execute(new Runnable() {
            @Override
            public void run() {
                final QueryResult queryResult = new QueryResult();
                Exception failure = null;
                try {
                    query(queryResult);
                } catch (Exception e) {
                    // handle gets the exception together with whatever result query had set before
                    // it threw.
                    failure = e;
                }
                final Exception error = failure;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.handle(error, queryResult.result, queryResult.count);
                        }
                    }
                });
            }
        });
    }

    public static <V> void run(final Callable<V> call, ActionCallback callback) {
        new AsyncTaskHelper<V>() {
            @Override
            protected void query(QueryResult queryResult) throws Exception {
                // result is the Callable's return value; count is left at 0.
                queryResult.result = call.call();
            }
        }.setCallback(callback).execute();
    }
}
