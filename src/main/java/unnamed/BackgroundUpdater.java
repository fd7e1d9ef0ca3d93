/*
 * Picks one of three background drawables for a host's view from two flags and installs it as a
 * tiled background, reloading only when the choice changes. The chosen resource id is cached in
 * the host's BackgroundState, which apply both reads and writes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Updates the background depending on the Host state.
 */
public final class BackgroundUpdater implements Action {
    public final Host host;
    public final boolean isActive;
    public final boolean isHovered;

    public BackgroundUpdater(Host host, boolean isActive, boolean isHovered) {
        this.host = host;
        this.isActive = isActive;
        this.isHovered = isHovered;
    }

    @Override
    public final Object apply() {
        BackgroundState backgroundState = this.host.state;
        // A host without state is left alone, and apply still returns UnitValue.instance.
        if (backgroundState != null) {
            View rootView = backgroundState.holder.view;
            rootView.getClass();
            int newResId;
            // Active takes priority over hovered. For example, isActive true with isHovered true
            // still picks the connected drawable.
            if (this.isActive) {
                newResId = R.drawable.detail_background_connected;
            } else if (this.isHovered) {
                newResId = R.drawable.detail_background_unconnected_hover;
            } else {
                newResId = R.drawable.detail_background_unconnected;
            }
            // Because the new id is compared with the cached one, repeated calls with the same
            // flags do not reload the drawable or reset the background.
            if (newResId != backgroundState.currentResId) {
                backgroundState.currentResId = newResId;
                Context ctx = rootView.getContext();
                ctx.getClass();
                Drawable drawable = ctx.getDrawable(newResId);
                if (drawable != null) {
                    Shader.TileMode mode = Shader.TileMode.REPEAT;
                    rootView.setBackground(new TiledDrawable(drawable));
                }
            }
        }
        return UnitValue.instance;
    }
}
