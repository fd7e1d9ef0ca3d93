/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) once, at class load, so
 * callers can invoke it by reflection. Any Throwable from the lookup is swallowed, so callers must
 * check for null.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class SchedulerPolicy {
    public static final Method setRemoveOnCancelPolicyMethod;

    static {
        Method method = null;
        try {
            method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", Boolean.TYPE);
        } catch (Throwable unused) {
            // stays null when the method is not available
        }
        setRemoveOnCancelPolicyMethod = method;
    }
}
