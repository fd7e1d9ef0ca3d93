package de.zalriza.android.wlanapp.barcodescanner;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * The camera permission of BarcodeCaptureActivity: granted, the camera is set up; else it is asked
 * for. A refusal shows the explanation with "ask again", or, once Android no longer asks, the way
 * to the app's settings.
 */
final class CameraPermissionHelper {
    static final int REQUEST_CAMERA = 2;

    private CameraPermissionHelper() {
    }

    static void checkCameraPermission(BarcodeCaptureActivity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            activity.initCamera();
        } else {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    static void onRequestPermissionsResult(BarcodeCaptureActivity activity, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // onResume, which follows the permission request, starts the camera
            activity.initCamera();
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
            activity.showPermissionDialog();
        } else {
            activity.showStorageDialog();
        }
    }
}
