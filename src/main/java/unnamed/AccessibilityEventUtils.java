/*
 * Marks an accessibility event's data as sensitive or not by passing the flag straight to the
 * platform event.
 */
package unnamed;

import android.view.accessibility.AccessibilityEvent;

public final class AccessibilityEventUtils {
   public static void setDataSensitive(AccessibilityEvent event, boolean sensitive) {
      event.setAccessibilityDataSensitive(sensitive);
   }
}
