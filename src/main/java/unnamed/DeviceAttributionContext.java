/*
 * Returns the application context adjusted to carry the caller's virtual device id (API 34 and up)
 * and attribution tag (API 30 and up). A derived context is created only where the value differs
 * from the application context's. Below API 30 the application context comes back unchanged. The
 * nested classes hold the newer API calls so that they run only behind their version checks.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.Objects;

public final class DeviceAttributionContext {
   public static Context forContext(Context baseContext) {
      Context context = baseContext.getApplicationContext();
      if (Build.VERSION.SDK_INT >= 34) {
         int deviceId = DeviceAttributionContext.DeviceContextApi34.getDeviceId(baseContext);
         // Equal device ids leave the application context as it is, so no extra context is
         // created.
         if (deviceId != DeviceAttributionContext.DeviceContextApi34.getDeviceId(context)) {
            context = DeviceAttributionContext.DeviceContextApi34.createDeviceContext(context, deviceId);
         }
      }

      // Works on the context produced by the device step, so both adjustments stack.
      // Objects.equals treats two null tags as equal.
      if (Build.VERSION.SDK_INT >= 30) {
         String attributionTag = DeviceAttributionContext.AttributionContextApi30.getAttributionTag(baseContext);
         return !Objects.equals(attributionTag, DeviceAttributionContext.AttributionContextApi30.getAttributionTag(context)) ? DeviceAttributionContext.AttributionContextApi30.createAttributionContext(context, attributionTag) : context;
      } else {
         return context;
      }
   }

   public static final class AttributionContextApi30 {
      public static Context createAttributionContext(Context context, String attr) {
         return context.createAttributionContext(attr);
      }

      public static String getAttributionTag(Context context) {
         return context.getAttributionTag();
      }
   }

   public static final class DeviceContextApi34 {
      public static Context createDeviceContext(Context context, int virtualDeviceId) {
         return context.createDeviceContext(virtualDeviceId);
      }

      public static int getDeviceId(Context context) {
         return context.getDeviceId();
      }
   }
}
