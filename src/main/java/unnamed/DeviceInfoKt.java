/*
 * Helpers that read device and app facts from the platform. They give a readable device name built
 * from Build fields and the app's version name. They also cut a hex string from a UUID, grant a
 * URI to resolving activities and check whether an Espresso class loads. getAppVersionName relies
 * on getPackageInfo, which picks the PackageManager overload by SDK level.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.text.StringsKt;

public final class DeviceInfoKt {
   public static final String getDeviceName() {
      String manufacturer = Build.MANUFACTURER;
      String model = Build.MODEL;
      String name;
      // Manufacturer "Maker" with model "X1" gives "Maker X1", and with model "Maker X1" gives
      // "Maker X1" unchanged. An empty model gives "Maker". A null or empty manufacturer gives the
      // model, or the text "null" when model is null too.
      if (manufacturer != null && manufacturer.length() != 0) {
         if (model != null && model.length() != 0) {
            model.getClass();
            // The prefix test is case-sensitive and needs the trailing space, so model "MakerX1"
            // still gets the manufacturer prepended.
            if (model.startsWith(manufacturer + " ") || manufacturer == null || manufacturer.length() == 0) {
               return model;
            }

            name = manufacturer + " " + model;
         } else {
            manufacturer.getClass();

            name = manufacturer;
         }
      } else {
         name = String.valueOf(model);
      }

      return name;
   }

   public static final String getAppVersionName(Context context) {
      String versionName;
      try {
         PackageManager packageManager = context.getPackageManager();
         if (packageManager != null) {
            versionName = getPackageInfo(packageManager, context.getPackageName()).versionName;
            if (versionName != null) {
               return versionName;
            }
         }

         // A missing package manager and a null versionName both give the empty string, as does a
         // package that cannot be found.
         return "";
      } catch (PackageManager.NameNotFoundException e) {
         Failure companion = Failure.Companion;
         versionName = "";
      }

      return versionName;
   }

   public static final String formatMacAddress(String uuid, boolean withColons) {
      String hex = "";
      String result;
      if (uuid != null) {
         CharSequence text = (CharSequence)uuid;
         if (!StringsKt.isBlank(text)) {
            List parts = StringsKt.split(text, new String[]{"-"}, false, 0);
            // Only a five-part, dash-separated string whose last part has exactly 12 characters
            // supplies the hex. Anything else leaves hex empty, so the result is "".
            if (parts.size() == 5 && ((String)parts.get(4)).length() == 12) {
               hex = (String)parts.get(4);
            }

            StringBuilder builder = new StringBuilder();
            int length = hex.length();

            for(int i = 0; i < length; ++i) {
               builder.append(hex.charAt(i));
               // a separator after every second character, except at the end
               if (withColons && i % 2 == 1 && i < hex.length() - 1) {
                  builder.append(":");
               }
            }

            // With colons, "0a1b2c3d4e5f" becomes "0A:1B:2C:3D:4E:5F"; without them, it becomes
            // "0A1B2C3D4E5F".
            String formatted = builder.toString();
            Locale locale = Locale.US;
            locale.getClass();
            result = formatted.toUpperCase(locale);
            result.getClass();
            return result;
         }
      }

      result = hex;
      return result;
   }

   public static PackageInfo getPackageInfo(PackageManager packageManager, String packageName) throws PackageManager.NameNotFoundException {
      PackageInfo packageInfo = null;
      if (packageName != null) {
         // From SDK 33 the PackageInfoFlags overload is used, and below it the int-flags one; both
         // pass no flags.
         if (Build.VERSION.SDK_INT >= 33) {
            packageInfo = packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L));
         } else {
            packageInfo = packageManager.getPackageInfo(packageName, 0);
         }
      }

      // A null package name also ends here with NameNotFoundException.
      if (packageInfo == null) {
         throw new PackageManager.NameNotFoundException();
      } else {
         return packageInfo;
      }
   }

   public static final void grantUriPermissionToAll(Context context, Intent intent, Uri uri) {
      List activities = context.getPackageManager().queryIntentActivities(intent, 65536);
      activities.getClass();
      Iterator iterator = activities.iterator();

      while(iterator.hasNext()) {
         String packageName = ((ResolveInfo)iterator.next()).activityInfo.packageName;
         // Each resolved activity triggers one grant with mode 1, so a package with several
         // matching activities is granted once per activity.
         context.grantUriPermission(packageName, uri, 1);
      }

   }

   public static final boolean isEspressoPresent() {
      boolean supportPresent;

      try {
         Class.forName("android.support.test.espresso.Espresso");
         supportPresent = true;
      } catch (ClassNotFoundException e) {
         supportPresent = false;
      }

      boolean present;
      try {
         // If the androidx class is missing, the answer falls back to whether the support-library
         // class loaded, so either class is enough.
         Class.forName("androidx.test.espresso.Espresso");
         present = true;
      } catch (ClassNotFoundException e) {
         present = supportPresent;
      }

      return present;
   }
}
