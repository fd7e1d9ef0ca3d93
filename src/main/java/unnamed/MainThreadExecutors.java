package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

public final class MainThreadExecutors {
    public static volatile jb2 mainExecutor;

    // Lazily creates the executor that runs its tasks on the main looper.
    public static ScheduledExecutorService getMainExecutor() {
        if (mainExecutor != null) {
            return mainExecutor;
        }
        synchronized (MainThreadExecutors.class) {
            if (mainExecutor == null) {
                mainExecutor = new jb2(new Handler(Looper.getMainLooper()));
            }
        }
        return mainExecutor;
    }
}
