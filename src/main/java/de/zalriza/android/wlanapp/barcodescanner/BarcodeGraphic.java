package de.zalriza.android.wlanapp.barcodescanner;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.google.android.gms.vision.barcode.Barcode;

import de.zalriza.android.wlanapp.barcodescanner.ui.camera.GraphicOverlay;

/**
 * One detected barcode on the overlay: a frame around it, and the barcode for the activity's
 * result.
 */
public class BarcodeGraphic extends GraphicOverlay.Graphic {
    private final Paint paint = new Paint();
    private volatile Barcode barcode;

    BarcodeGraphic(GraphicOverlay<BarcodeGraphic> overlay) {
        super(overlay);
        paint.setColor(Color.GREEN);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4.0f);
    }

    public Barcode getBarcode() {
        return barcode;
    }

    /** Takes the barcode as last seen and asks for a redraw. */
    void updateItem(Barcode barcode) {
        this.barcode = barcode;
        update();
    }

    @Override
    public void draw(Canvas canvas) {
        Barcode current = barcode;
        if (current == null) {
            return;
        }
        Rect box = current.getBoundingBox();
        // translateX mirrors for the front camera, so left and right may swap
        float x1 = translateX(box.left);
        float x2 = translateX(box.right);
        canvas.drawRect(Math.min(x1, x2), translateY(box.top), Math.max(x1, x2), translateY(box.bottom), paint);
    }
}
