/*
 * Records once, at construction, whether the supplied quirk set contains
 * AutoFlashUnderExposedQuirk, next to a mutable flashEnabled flag that starts false.
 */
package unnamed;

import androidx.camera.camera2.internal.compat.quirk.AutoFlashUnderExposedQuirk;

public final class AutoFlashState {
    public final boolean hasAutoFlashUnderExposedQuirk;
    public boolean flashEnabled = false;

    public AutoFlashState(CameraComponent2 quirks) {
        this.hasAutoFlashUnderExposedQuirk = quirks.find(AutoFlashUnderExposedQuirk.class) != null;
    }
}
