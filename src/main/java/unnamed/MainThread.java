/*
 * Records the main looper thread's id once, at class load, or -1 if that lookup throws.
 */
package unnamed;

import android.os.Looper;

public final class MainThread {
   public static final long mainThreadId;

   static {
      long id;
      try {
         id = Looper.getMainLooper().getThread().getId();
      } catch (Exception e) {
         id = -1L;
      }

      mainThreadId = id;
   }
}
