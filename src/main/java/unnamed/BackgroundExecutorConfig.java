/*
 * Declares one shared constant, keyed by Executor.class and the name
 * camerax.core.thread.backgroundExecutor.
 */
package unnamed;

import java.util.concurrent.Executor;

public interface BackgroundExecutorConfig extends androidx.camera.core.impl.v {
    public static final androidx.camera.core.impl.c BACKGROUND_EXECUTOR_KEY = androidx.camera.core.impl.k.a.a(Executor.class,
            "camerax.core.thread.backgroundExecutor");
}
