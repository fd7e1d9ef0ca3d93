package de.zalriza.android.wlanapp.permissions;

import androidx.lifecycle.ViewModel;

/**
 * Abstract base class for all permission gates: a view model that keeps the permission and
 * location state of its screen.
 */
public abstract class PermissionGate extends ViewModel {

    // Cached permission flags, consumed in needsPrompt().
    public boolean granted;
    /**
     * needsPrompt() returns false whenever this is set, even if the permission is missing or
     * location is off.
     */
    public boolean permanentlyDenied;
    public boolean rationaleShown;
    public boolean locationEnabled;

    /**
     * Returns true if the user should be prompted.
     *
     * @return true if permission prompt should be shown
     */
    public final boolean needsPrompt(){return !permanentlyDenied && (rationaleShown || !granted || !locationEnabled);}

    /**
     * Current permission state of this gate.
     */
    public PermissionState.Status permissionState;

}
