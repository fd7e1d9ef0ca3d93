/*
 * Records, once at construction, whether the quirk lookup has a SurfaceOrderQuirk entry. Later
 * changes to the quirks are not reflected.
 */
package unnamed;

import androidx.camera.core.internal.compat.quirk.SurfaceOrderQuirk;

public final class SurfaceOrderQuirkCheck {
    public final boolean hasSurfaceOrderQuirk;

    public SurfaceOrderQuirkCheck() {
        this.hasSurfaceOrderQuirk = ComponentRegistrar.quirks.get(SurfaceOrderQuirk.class) != null;
    }
}
