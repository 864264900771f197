package com.networkbench.agent.impl.instrumentation;

import android.view.View;

/**
 * Stand-in for the APM agent's event tracer: the app brackets its click handlers with these calls.
 * No trace is collected here; the calls only have to be safe to make.
 */
public final class NBSEventTraceEngine {
    private NBSEventTraceEngine() {
    }

    public static void onClickEventEnter(View view, Object listener) {
    }

    public static void onClickEventExit() {
    }

    public static void onItemClickEnter(View view, int position, Object listener) {
    }

    public static void onItemClickExit() {
    }
}
