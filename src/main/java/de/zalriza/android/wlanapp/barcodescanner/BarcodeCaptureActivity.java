/*
 * Runs a barcode scan on the camera and returns the first barcode found to the calling activity.
 * onCreate wires the preview, overlay and permission launcher, then hands control to
 * CameraPermissionHelper, which can reach initCamera or one of the two dialogs through their
 * package visibility. Camera frames go to a BarcodeDetector whose MultiProcessor feeds
 * BarcodeGraphicTracker instances. These put graphics on the GraphicOverlay, and the overlay's
 * listener ends the activity with the barcode. The shared cameraSource is started in onResume,
 * stopped in onPause and released in onDestroy.
 */
package de.zalriza.android.wlanapp.barcodescanner;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import camera.CameraSource;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import de.zalriza.android.wlanapp.R;
import de.zalriza.android.wlanapp.barcodescanner.ui.camera.CameraSourcePreview;
import de.zalriza.android.wlanapp.barcodescanner.ui.camera.GraphicOverlay;
import de.zalriza.android.fundamentals.logger.FileLog;

import java.io.IOException;

import unnamed.ResultContract;

/**
 * Activity for the Google Mobile Vision Barcode Detection API.
 */
public final class BarcodeCaptureActivity extends AppCompatActivity {
    /**
     * Stays null until createCameraSource runs, and is set back to null when starting fails, so
     * every user checks for null first.
     */
    private CameraSource cameraSource;
    private GraphicOverlay<BarcodeGraphic> graphicOverlay;
    private CameraSourcePreview cameraSourcePreview;
    /**
     * Mirrors the flash mode last requested by the toggle. It starts false, matching the
     * FLASH_MODE_OFF the camera source is built with.
     */
    private boolean torchOn;
    /**
     * Set up in onCreate, because an activity-result launcher must be registered before the
     * activity is started.
     */
    private ActivityResultLauncher<String> permissionLauncher;

    @SuppressLint("InlinedApi")
    private void createCameraSource(final boolean autoFocus) {
        final Context context = getApplicationContext();

        // A barcode detector is created to track barcodes.  An associated multi-processor instance
        // is set to receive the barcode detection results, track the barcodes, and maintain
        // graphics for each barcode on screen.  The factory is used by the multi-processor to
        // create a separate tracker instance for each barcode.
        final BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(context).build();
        // GraphicOverlay.setGraphic calls its listener without a null check, so the listener has
        // to be in place before the processor below can deliver any detection.
        final GraphicOverlay.BarcodeDetectionListener<BarcodeGraphic> barcodeDetectionListener = this::onBarcodeDetected;
        graphicOverlay.setBarcodeDetectionListener(barcodeDetectionListener);

        final BarcodeGraphicTracker barcodeFactory = new BarcodeGraphicTracker(graphicOverlay);
        // The MultiProcessor asks barcodeFactory for a tracker per detected barcode, and those
        // trackers draw on graphicOverlay.
        barcodeDetector.setProcessor(new MultiProcessor.Builder<>(barcodeFactory).build());

        // The camera source is still built when the detector is not operational; the problem is
        // only logged and, on low storage, shown.
        if (!barcodeDetector.isOperational()) {
            FileLog.warn("Barcode-reader", "Detector dependencies are not yet available.");

            // Check for low storage.
            final IntentFilter lowstorageFilter = new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW);
            // With a null receiver, registerReceiver only returns the current sticky broadcast, so
            // a non-null Intent means the low-storage condition is active right now.
            final Intent hasLowStorage = registerReceiver(null, lowstorageFilter);

            if (hasLowStorage != null) {
                Toast.makeText(this, R.string.low_storage_error, Toast.LENGTH_LONG).show();
                FileLog.warn("Barcode-reader", getString(R.string.low_storage_error));
            }
        }

        // Creates the camera source.
        cameraSource = new CameraSource.CameraSourceBuilder(getApplicationContext(), barcodeDetector)
                .setFacing(0)
                .setRequestedPreviewSize(1920, 1440)
                .setRequestedFps(15.0f)
                .setFocusMode(autoFocus ? Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE : null)
                .setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
                .build();
    }

    /**
     * Both callbacks end the activity the same way, whether no camera exists or the camera could
     * not be opened.
     */
    private CameraSourcePreview.NoCameraFoundListener createNoCameraListener() {
        return new CameraSourcePreview.NoCameraFoundListener() {
            @Override
            public void onNoCameraFound() {
                handleNoCamera(BarcodeCaptureActivity.this);
            }

            @Override
            public void onCameraUnavailable() {
                handleNoCamera(BarcodeCaptureActivity.this);
            }
        };
    }

    /**
     * Static so the anonymous listener can reach the private finishWithError through the activity
     * reference.
     */
    static void handleNoCamera(BarcodeCaptureActivity activity) {
        activity.finishWithError();
    }

    private void finishWithError() {
        // Returns result code 13 with no data Intent.
        setResult(13, null);
        finish();
    }

    /**
     * A null graphic, or a graphic without a barcode, is ignored and the scan keeps running.
     */
    private void onBarcodeDetected(BarcodeGraphic graphic) {
        // A barcode was detected. We finish this Activity and return the Barcode as a result to our caller.
        if (graphic != null) {
            final Barcode barcode = graphic.getBarcode();
            if (barcode != null) {
                final Intent data = new Intent();
                data.putExtra("Barcode", barcode);
                // CommonStatusCodes.SUCCESS is 0, the same value as Activity.RESULT_CANCELED, so
                // only the data Intent carrying the "Barcode" extra sets a detection apart from a
                // plain finish.
                setResult(CommonStatusCodes.SUCCESS, data);
                finish();
            }
        }
    }

    /**
     * The positive button re-runs the permission check instead of closing the dialog flow.
     */
    private void onPermissionDialogSettings(final DialogInterface dialog, final int which) {
        CameraPermissionHelper.checkCameraPermission(this);
    }

    private void onPermissionDialogCancel(final DialogInterface dialog, final int which) {
        finish();
    }

    private void onPermissionDialogDismiss(final DialogInterface dialog) {
        finish();
    }

    /**
     * The package name is the input to ResultContract; its result arrives in onPermissionResult.
     */
    private void onStorageDialogSettings(final DialogInterface dialog, final int which) {
        permissionLauncher.launch(this.getPackageName());
    }

    private void onStorageDialogCancel(final DialogInterface dialog, final int which) {
        finish();
    }

    private void onStorageDialogDismiss(final DialogInterface dialog) {
        finish();
    }

    /**
     * The result value is not inspected; the permission state is simply checked again.
     */
    private void onPermissionResult(final Integer result) {
        CameraPermissionHelper.checkCameraPermission(this);
    }

    //==============================================================================================
    // Camera Source Preview
    //==============================================================================================

    /**
     * Starts or restarts the camera source, if it exists.  If the camera source doesn't exist yet, then this method does nothing.
     */
    private void startCameraSource() {
        // Check that the device has play services available.
        final int code = GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(getApplicationContext());
        // The error dialog is only shown. Control goes on to start the camera even when Play
        // services are missing.
        if (code != ConnectionResult.SUCCESS) {
            final Dialog dlg = GoogleApiAvailability.getInstance()
                    .getErrorDialog(this, code, 9001);
            dlg.show();
        }

        // If the permission flow has not yet called initCamera, there is nothing to start, and the
        // next onResume tries again.
        if (cameraSource != null) {
            try {
                cameraSourcePreview.start(cameraSource, graphicOverlay);
            } catch (IOException e) {
                FileLog.error("Barcode-reader", "Unable to start camera source.", e);
                // Once released and nulled, the source is not rebuilt by onResume, so the preview
                // stays empty until initCamera runs again.
                cameraSource.release();
                cameraSource = null;
            }
        }
    }

    /**
     * The caller's "AutoFocus" extra defaults to false. When it is false, a null focus mode is
     * passed instead of continuous-picture focus.
     */
    void initCamera() {
        // Initializes the camera source.
        final boolean autoFocus = getIntent().getBooleanExtra("AutoFocus", false);
        createCameraSource(autoFocus);
    }

    /**
     * Cancelling or dismissing this dialog ends the activity without setting a result.
     */
    void showPermissionDialog() {
        // Explains that the camera permission is missing.
        new AlertDialog.Builder(this).setTitle(R.string.barcode_title)
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.go_to_settings, (dialog, which) -> onPermissionDialogSettings(dialog, which))
                .setNegativeButton(R.string.text_cancel, (dialog, which) -> onPermissionDialogCancel(dialog, which))
                .setOnCancelListener(dialog -> onPermissionDialogDismiss(dialog))
                .show();
    }

    /**
     * Shows the same message as showPermissionDialog, but its positive button launches
     * permissionLauncher instead of checking the permission directly.
     */
    void showStorageDialog() {
        // Explains that the camera permission is missing; the positive button launches the permission contract.
        new AlertDialog.Builder(this).setTitle(R.string.barcode_title)
                .setMessage(R.string.no_camera_permission)
                .setPositiveButton(R.string.update_device_status, (dialog, which) -> onStorageDialogSettings(dialog, which))
                .setNegativeButton(R.string.text_cancel, (dialog, which) -> onStorageDialogCancel(dialog, which))
                .setOnCancelListener(dialog -> onStorageDialogDismiss(dialog))
                .show();
    }

    /**
     * Does nothing while cameraSource is null, so torchOn and the icon tint stay in step with the
     * camera. Otherwise the flag flips and then drives both the flash mode and the tint.
     */
    public void onClickToggleLight(final View view) {
        if (cameraSource != null) {
            torchOn = !torchOn;
            cameraSource.setFlashMode(torchOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);

            if (view instanceof ImageView) {
                ((ImageView) view).setImageTintList(torchOn ? ColorStateList.valueOf(ContextCompat.getColor(this, R.color.ic_button_event))
                        : ColorStateList.valueOf(ContextCompat.getColor(this, R.color.ic_button_standard)));
            }
        }
    }

    //==============================================================================================
    // Activity
    //==============================================================================================

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.barcode_capture);

        // Registered before checkCameraPermission, so the dialogs and onPermissionResult find the
        // launcher ready.
        permissionLauncher = registerForActivityResult(new ResultContract(), this::onPermissionResult);
        torchOn = false;
        cameraSourcePreview = findViewById(R.id.preview_cam);
        // Attached before any camera start, so a missing camera always ends the activity with the
        // error result.
        cameraSourcePreview.setOnNoCameraFoundListener(createNoCameraListener());
        graphicOverlay = findViewById(R.id.graphicOverlay);

        // Runs last, after the views and launcher are assigned, because the methods it can reach
        // use them.
        CameraPermissionHelper.checkCameraPermission(this);
    }

    /**
     * Stops the camera.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the preview and the camera it holds. A later onResume on this instance is not
        // expected.
        if (cameraSourcePreview != null) {
            cameraSourcePreview.release();
        }
    }

    /**
     * Stops the camera.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (cameraSourcePreview != null) {
            // Stops the preview but keeps cameraSource, so onResume can restart the same source.
            cameraSourcePreview.stop();
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Permission answers from the system are passed to the helper together with the request
        // code.
        CameraPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Restarts the camera.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // Runs after onCreate and after each return from the background, including back from the
        // settings or permission screens.
        startCameraSource();
    }
}
