// Stand-in for play-core's internal exception (obfuscated name aq) that fails a task when binding to the Play service fails.
package com.google.android.play.core.internal;

public class aq extends Exception {
    public aq() {
        super("Failed to bind to the service.");
    }
}
