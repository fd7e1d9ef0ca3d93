/*
 * Adapts a UI timeout to the user's accessibility settings by asking the system
 * AccessibilityManager for a recommended value, telling it which kinds of content the timed UI
 * shows.
 */
package unnamed;

import android.content.Context;
import android.view.accessibility.AccessibilityManager;

public final class AccessibilityTimeoutProvider implements TimeoutPolicy {
    public final AccessibilityManager accessibilityManager;

    public AccessibilityTimeoutProvider(Context context) {
        Object systemService = context.getSystemService("accessibility");
        AccessibilityManager accessibilityManager
                = (AccessibilityManager) systemService;
        this.accessibilityManager = accessibilityManager;
    }

    @Override
    public final long getRecommendedTimeout(long timeoutMs, boolean containsControls) {
        // Values this large can't pass through the int cast below without being cut, so they are
        // returned unchanged.
        if (timeoutMs >= Integer.MAX_VALUE) {
            return timeoutMs;
        }

        // content flags: icons | text, plus controls when requested
        int uiFlags;

        if (containsControls) {
            uiFlags = 7;
        } else {
            uiFlags = 3;
        }

        int recommendedTimeoutEnd
                = this.accessibilityManager.getRecommendedTimeoutMillis((int) timeoutMs, uiFlags);

        // A recommendation of Integer.MAX_VALUE is widened to Long.MAX_VALUE, so it stays the
        // largest possible timeout.
        return (long) recommendedTimeoutEnd == 2147483647L ? Long.MAX_VALUE : (long) recommendedTimeoutEnd;
    }

}
