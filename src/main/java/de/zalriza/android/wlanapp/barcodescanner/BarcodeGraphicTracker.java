package de.zalriza.android.wlanapp.barcodescanner;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import de.zalriza.android.wlanapp.barcodescanner.ui.camera.GraphicOverlay;

/**
 * Makes the tracker for each barcode that the detector finds: while the barcode is seen it is the
 * overlay's graphic (which reports it to the overlay's detection listener); once gone it is
 * removed.
 */
public class BarcodeGraphicTracker implements MultiProcessor.Factory<Barcode> {
    private final GraphicOverlay<BarcodeGraphic> overlay;

    public BarcodeGraphicTracker(GraphicOverlay<BarcodeGraphic> overlay) {
        this.overlay = overlay;
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        return new GraphicTracker(overlay, new BarcodeGraphic(overlay));
    }

    static final class GraphicTracker extends Tracker<Barcode> {
        private final GraphicOverlay<BarcodeGraphic> overlay;
        private final BarcodeGraphic graphic;

        GraphicTracker(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic) {
            this.overlay = overlay;
            this.graphic = graphic;
        }

        @Override
        public void onUpdate(Detector.Detections<Barcode> detections, Barcode barcode) {
            graphic.updateItem(barcode);
            overlay.setGraphic(graphic);
        }

        @Override
        public void onMissing(Detector.Detections<Barcode> detections) {
            overlay.remove(graphic);
        }

        @Override
        public void onDone() {
            overlay.remove(graphic);
        }
    }
}
