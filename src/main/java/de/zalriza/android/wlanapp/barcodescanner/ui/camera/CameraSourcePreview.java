package de.zalriza.android.wlanapp.barcodescanner.ui.camera;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.Size;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import camera.CameraSource;

import java.io.IOException;

/**
 * The camera's picture with the overlay on top (its children fill it). start() tells the overlay
 * the picture's size and starts the camera source, which from then on feeds the detector.
 */
public class CameraSourcePreview extends ViewGroup {
    private final SurfaceView surfaceView;
    private CameraSource cameraSource;
    private NoCameraFoundListener noCameraFoundListener;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        addView(surfaceView);
    }

    public void setOnNoCameraFoundListener(NoCameraFoundListener listener) {
        noCameraFoundListener = listener;
    }

    /**
     * Without a camera on the device the listener hears it and nothing starts; a camera that fails
     * to open is reported as unavailable. IOException: the source could not start.
     */
    public void start(CameraSource cameraSource, GraphicOverlay<?> overlay) throws IOException {
        this.cameraSource = cameraSource;
        if (!getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            if (noCameraFoundListener != null) {
                noCameraFoundListener.onNoCameraFound();
            }
            return;
        }
        if (overlay != null) {
            Size size = cameraSource.getPreviewSize();
            int min = Math.min(size.getWidth(), size.getHeight());
            int max = Math.max(size.getWidth(), size.getHeight());
            // in portrait the camera's picture stands on its short side
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                overlay.setPreviewSize(min, max, cameraSource.getCameraFacing());
            } else {
                overlay.setPreviewSize(max, min, cameraSource.getCameraFacing());
            }
            overlay.clear();
        }
        try {
            cameraSource.start(surfaceView.getHolder());
        } catch (RuntimeException e) {
            if (noCameraFoundListener != null) {
                noCameraFoundListener.onCameraUnavailable();
            }
        }
    }

    public void stop() {
        if (cameraSource != null) {
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            cameraSource = null;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(0, 0, right - left, bottom - top);
        }
    }

    public interface NoCameraFoundListener {
        void onNoCameraFound();

        void onCameraUnavailable();
    }
}
