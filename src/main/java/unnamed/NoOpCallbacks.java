/*
 * A callback that ignores every message and every error.
 */
package unnamed;

public final class NoOpCallbacks extends CallbackBase {

    @Override
    public final void onMessage(String message) {
    }

    @Override
    public final void onError(Exception exception) {
    }
}
