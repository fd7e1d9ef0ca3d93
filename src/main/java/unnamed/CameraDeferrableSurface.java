/*
 * Camera DeferrableSurface built from an int and a Size whose surface future is always
 * ReadyFutures.Done.EMPTY.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import androidx.camera.core.impl.DeferrableSurface;

public final class CameraDeferrableSurface extends DeferrableSurface {
    /**
     * Hands back the same shared instance on every call instead of building a new future.
     */
    @Override
    public final k63<Surface> f() {
        return ReadyFutures.Done.EMPTY;
    }

    public CameraDeferrableSurface(int i, Size size) {
        super(i, size);
    }
}
