// Stand-in for DBFlow's FlowLog: the library's log, written to Android's log under the tag "DBFlow".
package com.raizlabs.android.dbflow.config;

import android.util.Log;

public final class FlowLog {
    public enum Level {
        V(Log.VERBOSE), D(Log.DEBUG), I(Log.INFO), W(Log.WARN), E(Log.ERROR);

        final int priority;

        Level(int priority) {
            this.priority = priority;
        }
    }

    private static final String TAG = "DBFlow";

    private FlowLog() {
    }

    public static void log(Level level, String message, Throwable throwable) {
        String text = throwable != null ? message + "\n" + Log.getStackTraceString(throwable) : message;
        Log.println(level.priority, TAG, text);
    }
}
