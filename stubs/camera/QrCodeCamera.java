// Stand-in for the camera device in front of the CameraX QR scanner: hands its analyzer what ML Kit would read from a frame.
package camera;

import android.graphics.Bitmap;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import de.zalriza.android.avm_qr_code_scanner.QrCodeAnalyzer;

/**
 * Robolectric has no camera, and ML Kit's decoder is a native library for Android devices only, so
 * this stand-in takes their place in runs and tests: show(analyzer, text) hands the analyzer a
 * code's decoded text, show(analyzer, frame) reads the QR code in a picture (with zxing) and hands
 * over its text. A frame without a code hands over nothing, as the scanner reads no code in it.
 */
public final class QrCodeCamera {
    private QrCodeCamera() {
    }

    /** The camera sees a QR code that holds text. */
    public static void show(QrCodeAnalyzer analyzer, String text) {
        analyzer.onCodeRead(text);
    }

    /** The camera sees the picture frame; true when it held a QR code. */
    public static boolean show(QrCodeAnalyzer analyzer, Bitmap frame) {
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        String text;
        try {
            text = new QRCodeReader().decode(image).getText();
        } catch (NotFoundException | ChecksumException | FormatException e) {
            return false;
        }
        analyzer.onCodeRead(text);
        return true;
    }
}
