package de.zalriza.android.wlanapp.barcodescanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import camera.CameraSource;
import de.zalriza.android.barcode.CaptureActivity;
import de.zalriza.android.barcode.example.ExampleActivity;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class BarcodeCaptureActivityTest {
    private static final String WIFI_CODE = "WIFI:S:Home;T:WPA;P:secret;;";

    private final Application app = ApplicationProvider.getApplicationContext();

    /** A picture of the code with a white margin, as the camera would see it. */
    private static Bitmap picture(String text, BarcodeFormat format, int width, int height) throws WriterException {
        BitMatrix matrix = new MultiFormatWriter().encode(text, format, width, height);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    @Before
    public void cameraAndPermission() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
    }

    @After
    public void clearScene() {
        CameraSource.setScene(null);
    }

    private Activity run(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void returnsTheBarcodeThatTheDetectorFoundInTheFrame() throws Exception {
        CameraSource.setScene(picture(WIFI_CODE, BarcodeFormat.QR_CODE, 300, 300));

        Activity activity = run(BarcodeCaptureActivity.class, null);

        assertTrue(activity.isFinishing());
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(CommonStatusCodes.SUCCESS, shadow.getResultCode());
        Barcode barcode = shadow.getResultIntent().getParcelableExtra("Barcode", Barcode.class);
        assertEquals(WIFI_CODE, barcode.rawValue);
        assertEquals(Barcode.QR_CODE, barcode.format);
    }

    @Test
    public void aFrameWithoutACodeKeepsScanning() {
        Bitmap blank = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        CameraSource.setScene(blank);

        Activity activity = run(BarcodeCaptureActivity.class, null);

        assertFalse(activity.isFinishing());
    }

    @Test
    public void withoutACameraTheScreenEndsWithItsErrorCode() throws Exception {
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        CameraSource.setScene(picture(WIFI_CODE, BarcodeFormat.QR_CODE, 300, 300));

        Activity activity = run(BarcodeCaptureActivity.class, null);

        assertTrue(activity.isFinishing());
        assertEquals(13, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }

    @Test
    public void theLibraryScannerInQrModePassesOverOtherCodes() throws Exception {
        Intent qrMode = new Intent(app, CaptureActivity.class)
                .setAction("de.zalriza.android.barcode.SCAN")
                .putExtra(CaptureActivity.SCAN_MODE, CaptureActivity.QR_CODE_MODE);

        CameraSource.setScene(picture("4006381333931", BarcodeFormat.EAN_13, 400, 120));
        assertFalse(run(CaptureActivity.class, qrMode).isFinishing());
        // the same picture without QR mode: the code is there to be read
        Intent anyMode = new Intent(qrMode);
        anyMode.removeExtra(CaptureActivity.SCAN_MODE);
        Activity any = run(CaptureActivity.class, anyMode);
        assertEquals("EAN_13", shadowOf(any).getResultIntent().getStringExtra(CaptureActivity.SCAN_RESULT_FORMAT));

        CameraSource.setScene(picture(WIFI_CODE, BarcodeFormat.QR_CODE, 300, 300));
        Activity activity = run(CaptureActivity.class, qrMode);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(WIFI_CODE, result.getStringExtra(CaptureActivity.SCAN_RESULT));
        assertEquals("QR_CODE", result.getStringExtra(CaptureActivity.SCAN_RESULT_FORMAT));
    }

    @Test
    public void theExampleScreenShowsTheWifiNetworkThatItsScannerRead() throws Exception {
        ExampleActivity example = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        android.preference.PreferenceScreen options = example.getPreferenceScreen();
        android.preference.Preference start = options.getPreference(options.getPreferenceCount() - 1);
        start.getOnPreferenceClickListener().onPreferenceClick(start);
        ShadowActivity.IntentForResult scan = shadowOf(example).getNextStartedActivityForResult();
        assertEquals(CaptureActivity.class.getName(), scan.intent.getComponent().getClassName());

        CameraSource.setScene(picture(WIFI_CODE, BarcodeFormat.QR_CODE, 300, 300));
        Activity scanner = run(CaptureActivity.class, scan.intent);
        shadowOf(example).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("SSID: Home\nEncryption: WPA\nPassword: secret",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }
}
