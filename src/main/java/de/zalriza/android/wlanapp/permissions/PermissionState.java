package de.zalriza.android.wlanapp.permissions;

/** Where a runtime permission stands for a PermissionGate. */
public final class PermissionState {
    private PermissionState() {
    }

    public enum Status {
        GRANTED,
        DENIED,
        PERMANENTLY_DENIED,
    }
}
