/*
 * Cleanup callback for one surface. On a request result it clears the request's pending fields
 * under the request lock, releases the texture and surface, then lowers the processor's
 * open-surface count and lets the processor release itself if idle.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;

public final class SurfaceTextureReleaser implements ValueConsumer {

    public final SurfaceProcessorState processor;
    public final SurfaceRequestState request;
    public final SurfaceTexture surfaceTexture;
    public final Surface surface;

    public SurfaceTextureReleaser(SurfaceProcessorState processor, SurfaceRequestState request, SurfaceTexture surfaceTexture, Surface surface) {
        this.processor = processor;
        this.request = request;
        this.surfaceTexture = surfaceTexture;
        this.surface = surface;
    }

    @Override
    public final void accept(Object obj) {
        SurfaceProcessorState consumer = processor;
        SurfaceRequestState requestState = request;
        SurfaceTexture texture = surfaceTexture;
        Surface outputSurface = surface;
        SurfaceRequestState.Result event = (SurfaceRequestState.Result) obj;

        // Both pending fields are cleared under the lock, so other code holding it sees them null
        // together.
        synchronized (requestState.lock) {
            requestState.pendingOutput = null;
            requestState.pendingCallback = null;
        }

        // The listener is removed before release, so no frame callback targets a released texture.
        texture.setOnFrameAvailableListener(null);
        texture.release();
        outputSurface.release();
        // The count drops before releaseIfIdle runs, so that call already sees this surface as
        // closed.
        consumer.openSurfaceCount--;
        consumer.releaseIfIdle();
    }
}
