// Stand-in for the camera device behind BarcodeCaptureActivity: instead of a camera it hands the detector a given picture.
package camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Size;
import android.view.SurfaceHolder;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;

/**
 * What the stand-in camera "sees" is the picture given to setScene, or else the image file named by
 * the system property camera.scene. start() hands that picture to the detector once, on the calling
 * thread; feed() hands over further pictures while the source is started.
 */
public class CameraSource {
    private static volatile Bitmap scene;

    private final Detector<?> detector;
    private final int facing;
    private final Size previewSize;
    private final float requestedFps;
    private final String focusMode;
    private String flashMode;
    private boolean started;

    private CameraSource(CameraSourceBuilder builder) {
        detector = builder.detector;
        facing = builder.facing;
        previewSize = new Size(builder.width, builder.height);
        requestedFps = builder.fps;
        focusMode = builder.focusMode;
        flashMode = builder.flashMode;
    }

    /** Sets the picture in front of the camera (null: nothing). */
    public static void setScene(Bitmap picture) {
        scene = picture;
    }

    private static Bitmap currentScene() {
        Bitmap picture = scene;
        if (picture == null) {
            String path = System.getProperty("camera.scene");
            if (path != null && !path.isEmpty()) {
                picture = BitmapFactory.decodeFile(path);
            }
        }
        return picture;
    }

    public synchronized CameraSource start() throws IOException {
        if (detector == null) {
            throw new IOException("No detector for the camera source.");
        }
        started = true;
        Bitmap picture = currentScene();
        if (picture != null) {
            feed(picture);
        }
        return this;
    }

    /** The holder is not drawn on: the stand-in has no preview picture stream. */
    public CameraSource start(SurfaceHolder holder) throws IOException {
        return start();
    }

    public synchronized void stop() {
        started = false;
    }

    /** Stops and releases the detector (and with it its processor). */
    public void release() {
        stop();
        if (detector != null) {
            detector.release();
        }
    }

    /** Hands one picture to the detector; false when the source is not started. */
    public boolean feed(Bitmap picture) {
        synchronized (this) {
            if (!started) {
                return false;
            }
        }
        detector.receiveFrame(new Frame.Builder().setBitmap(picture).build());
        return true;
    }

    public Size getPreviewSize() {
        return previewSize;
    }

    public int getCameraFacing() {
        return facing;
    }

    public float getRequestedFps() {
        return requestedFps;
    }

    public String getFocusMode() {
        return focusMode;
    }

    public String getFlashMode() {
        return flashMode;
    }

    /** The stand-in has any flash mode it is asked for. */
    public boolean setFlashMode(String mode) {
        flashMode = mode;
        return true;
    }

    public static class CameraSourceBuilder {
        private final Detector<?> detector;
        private int facing;
        private int width = 1024;
        private int height = 768;
        private float fps = 30f;
        private String focusMode;
        private String flashMode;

        public CameraSourceBuilder(Context context, Detector<?> detector) {
            if (context == null) {
                throw new IllegalArgumentException("No context supplied.");
            }
            if (detector == null) {
                throw new IllegalArgumentException("No detector supplied.");
            }
            this.detector = detector;
        }

        /** 0 back, 1 front. */
        public CameraSourceBuilder setFacing(int facing) {
            if (facing != 0 && facing != 1) {
                throw new IllegalArgumentException("Invalid camera: " + facing);
            }
            this.facing = facing;
            return this;
        }

        public CameraSourceBuilder setRequestedPreviewSize(int width, int height) {
            if (width <= 0 || height <= 0) {
                throw new IllegalArgumentException("Invalid preview size: " + width + "x" + height);
            }
            this.width = width;
            this.height = height;
            return this;
        }

        public CameraSourceBuilder setRequestedFps(float fps) {
            if (fps <= 0) {
                throw new IllegalArgumentException("Invalid fps: " + fps);
            }
            this.fps = fps;
            return this;
        }

        public CameraSourceBuilder setFocusMode(String mode) {
            focusMode = mode;
            return this;
        }

        public CameraSourceBuilder setFlashMode(String mode) {
            flashMode = mode;
            return this;
        }

        public CameraSource build() {
            return new CameraSource(this);
        }
    }
}
