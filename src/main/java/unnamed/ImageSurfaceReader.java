package unnamed;

import android.view.Surface;

import java.util.concurrent.Executor;

/**
 * Source of images that are written to a {@link Surface}.
 */
public interface ImageSurfaceReader {

    int getHeight();

    int getWidth();

    /**
     * Acquires the latest image.
     */
    androidx.camera.core.e acquireLatestImage();

    /**
     * Clear the resources
     */
    void close();

    int getFormat();

    void flush();

    void setOnImageCloseListener(OnCloseListener onCloseListener,
            Executor executor);

    /**
     * Gets the target surface.
     */
    Surface getSurface();

    int getMaxImages();

    /**
     * Acquires the next image.
     */
    androidx.camera.core.e acquireNextImage();

    /**
     * Receives the reader whose image was closed.
     */
    interface OnCloseListener {

        void onImageClosed(ImageSurfaceReader surfaceOutput);
    }
}
