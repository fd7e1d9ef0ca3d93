/*
 * Runnable that finishes one surface's teardown for a texture-view implementation. It closes and
 * clears the implementation's surface callback, then releases the Surface. The future and request
 * fields are cleared only when they still hold this task's completer and callback.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceReleaseTask implements Runnable {
    public final TextureViewImplementation textureViewImplementation;
    public final Surface surface;
    public final CompletableFuture.Completer completer;
    public final ResultCallback resultCallback;

    public SurfaceReleaseTask(TextureViewImplementation textureViewImplementation, Surface surface, CompletableFuture.Completer completer, ResultCallback resultCallback) {
        this.textureViewImplementation = textureViewImplementation;
        this.surface = surface;
        this.completer = completer;
        this.resultCallback = resultCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        TextureViewImplementation textureViewImplementation = this.textureViewImplementation;
        Surface surface = this.surface;
        CompletableFuture.Completer completer = this.completer;
        ResultCallback resultCallback = this.resultCallback;
        Logger.debug("TextureViewImpl", "Safe to release surface.");
        SurfaceCloseable surfaceCallback = textureViewImplementation.surfaceCallback;
        // Nulling the field after close keeps a later run from closing the same callback twice.
        if (surfaceCallback != null) {
            surfaceCallback.close();
            textureViewImplementation.surfaceCallback = null;
        }
        surface.release();
        // The identity checks leave the fields alone when they already belong to a newer surface
        // request, so releasing an old surface cannot clear the current one.
        if (textureViewImplementation.surfaceFuture == completer) {
            textureViewImplementation.surfaceFuture = null;
        }
        if (textureViewImplementation.surfaceRequest == resultCallback) {
            textureViewImplementation.surfaceRequest = null;
        }
    }
}
