package com.networkbench.agent.impl.instrumentation;

import android.os.AsyncTask;

/**
 * Stand-in for the APM agent's AsyncTask wrapper: it runs the task's own execute.
 */
public final class NBSAsyncTaskInstrumentation {
    private NBSAsyncTaskInstrumentation() {
    }

    @SafeVarargs
    public static <Params, Progress, Result> AsyncTask<Params, Progress, Result> execute(
            AsyncTask<Params, Progress, Result> task, Params... params) {
        return task.execute(params);
    }
}
