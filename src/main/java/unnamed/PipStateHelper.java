/*
 * Asks a picture-in-picture UI state whether it is transitioning into picture-in-picture; the
 * answer is not returned.
 */
package unnamed;

import android.app.PictureInPictureUiState;

public final class PipStateHelper {
    public static void checkTransitioningToPip(PictureInPictureUiState state) {
        state.isTransitioningToPip();
    }
}
