package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * The permission that reading Wi-Fi state needs: without fine location Android hides the SSID,
 * BSSID and scan results, so the background polling starts only when it is granted.
 */
public final class WifiPermissions {
    private WifiPermissions() {
    }

    public static boolean isPermissionGranted(Context context) {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
