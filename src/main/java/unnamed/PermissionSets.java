package unnamed;

import android.Manifest;

/** The runtime permissions that a feature needs, asked for together. */
public final class PermissionSets {
    /** Wi-Fi scan results and the connected network's name need precise location. */
    public static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION};

    private PermissionSets() {
    }
}
