package de.zalriza.android.barcode;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.util.SparseArray;
import android.view.SurfaceView;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import camera.CameraSource;

import de.zalriza.android.barcode.client.camera.FrontLightMode;

import java.io.IOException;

/**
 * Scans one barcode with the camera and returns it as zxing's Barcode Scanner does: RESULT_OK with
 * SCAN_RESULT (the text) and SCAN_RESULT_FORMAT (the zxing format name). SCAN_MODE QR_CODE_MODE
 * takes QR codes only. The current Settings choose focus, front light, inverted scan, beep and
 * vibration. Without the camera permission it ends with RESULT_CANCELED.
 */
public class CaptureActivity extends Activity {
    private static final String TAG = "CaptureActivity";
    private static final int REQUEST_CAMERA = 1;
    public static final String SCAN_MODE = "SCAN_MODE";
    public static final String QR_CODE_MODE = "QR_CODE_MODE";
    public static final String SCAN_RESULT = "SCAN_RESULT";
    public static final String SCAN_RESULT_FORMAT = "SCAN_RESULT_FORMAT";

    private SurfaceView preview;
    private CameraSource cameraSource;
    private Settings settings;
    private ToneGenerator toneGenerator;
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preview = new SurfaceView(this);
        setContentView(preview);
        settings = Settings.getCurrent();
        boolean qrOnly = QR_CODE_MODE.equals(getIntent().getStringExtra(SCAN_MODE));
        Detector<Barcode> detector = new ScanDetector(new BarcodeDetector.Builder(this).build(), settings.getInvertScan());
        detector.setProcessor(new FirstCode(qrOnly));
        String focusMode = !settings.getAutofocus() ? null
                : settings.getDisableContinuousFocus() ? Camera.Parameters.FOCUS_MODE_AUTO
                : Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
        cameraSource = new CameraSource.CameraSourceBuilder(this, detector)
                .setFacing(0)
                .setFocusMode(focusMode)
                .setFlashMode(flashMode(settings.getFrontLightMode()))
                .build();
    }

    private static String flashMode(FrontLightMode mode) {
        switch (mode) {
            case ON:
                return Camera.Parameters.FLASH_MODE_TORCH;
            case AUTO:
                return Camera.Parameters.FLASH_MODE_AUTO;
            default:
                return Camera.Parameters.FLASH_MODE_OFF;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isFinishing()) {
            return;
        }
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        try {
            cameraSource.start(preview.getHolder());
        } catch (IOException | RuntimeException e) {
            Log.e(TAG, "Unable to start the camera", e);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // granted: onResume, which follows, starts the camera
        if (requestCode == REQUEST_CAMERA && (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED)) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraSource.stop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraSource.release();
        if (toneGenerator != null) {
            toneGenerator.release();
        }
    }

    /** Hands back the first code found; later ones are ignored. */
    private void deliver(Barcode barcode) {
        if (done) {
            return;
        }
        done = true;
        if (settings.getBeep()) {
            try {
                toneGenerator = new ToneGenerator(AudioManager.STREAM_NOTIFICATION, 80);
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            } catch (RuntimeException e) {
                Log.w(TAG, "No beep", e);
            }
        }
        if (settings.getVibrate()) {
            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200L);
            }
        }
        Intent result = new Intent(getIntent().getAction())
                .putExtra(SCAN_RESULT, barcode.rawValue)
                .putExtra(SCAN_RESULT_FORMAT, formatName(barcode.format));
        setResult(RESULT_OK, result);
        finish();
    }

    /** zxing's name of a detector format; null for one without. */
    static String formatName(int format) {
        switch (format) {
            case Barcode.CODE_128: return "CODE_128";
            case Barcode.CODE_39: return "CODE_39";
            case Barcode.CODE_93: return "CODE_93";
            case Barcode.CODABAR: return "CODABAR";
            case Barcode.DATA_MATRIX: return "DATA_MATRIX";
            case Barcode.EAN_13: return "EAN_13";
            case Barcode.EAN_8: return "EAN_8";
            case Barcode.ITF: return "ITF";
            case Barcode.QR_CODE: return "QR_CODE";
            case Barcode.UPC_A: return "UPC_A";
            case Barcode.UPC_E: return "UPC_E";
            case Barcode.PDF417: return "PDF_417";
            case Barcode.AZTEC: return "AZTEC";
            default: return null;
        }
    }

    /** Takes the first code of a frame (a QR code in QR mode) to the main thread. */
    private final class FirstCode implements Detector.Processor<Barcode> {
        private final boolean qrOnly;

        FirstCode(boolean qrOnly) {
            this.qrOnly = qrOnly;
        }

        @Override
        public void receiveDetections(Detector.Detections<Barcode> detections) {
            SparseArray<Barcode> items = detections.getDetectedItems();
            for (int i = 0; i < items.size(); i++) {
                final Barcode barcode = items.valueAt(i);
                if (!qrOnly || barcode.format == Barcode.QR_CODE) {
                    runOnUiThread(() -> deliver(barcode));
                    return;
                }
            }
        }

        @Override
        public void release() {
        }
    }

    /** The barcode detector, on the inverted picture where the settings ask for it. */
    private static final class ScanDetector extends Detector<Barcode> {
        private final BarcodeDetector barcodes;
        private final boolean invert;

        ScanDetector(BarcodeDetector barcodes, boolean invert) {
            this.barcodes = barcodes;
            this.invert = invert;
        }

        @Override
        public SparseArray<Barcode> detect(Frame frame) {
            if (!invert) {
                return barcodes.detect(frame);
            }
            Bitmap picture = frame.getBitmap();
            int width = picture.getWidth();
            int height = picture.getHeight();
            int[] pixels = new int[width * height];
            picture.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] ^= 0x00FFFFFF;
            }
            Bitmap inverted = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            return barcodes.detect(new Frame.Builder().setBitmap(inverted).build());
        }

        @Override
        public void release() {
            super.release();
            barcodes.release();
        }
    }
}
