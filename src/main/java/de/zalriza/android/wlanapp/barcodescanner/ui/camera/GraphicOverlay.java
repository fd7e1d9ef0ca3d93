package de.zalriza.android.wlanapp.barcodescanner.ui.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

/**
 * A view which renders a single custom graphic to be overlaid on top of an associated preview (i.e., the camera preview). The {@code Graphic} object represents what should be drawn
 * within the bounds of the camera and device. The overlay provides the scaling and mirroring of the graphic based on the preview size and facing. Setting a graphic notifies the
 * registered {@link BarcodeDetectionListener}.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {
    /**
     * lock guards the preview size, facing, graphic and both scales between the detector thread
     * and onDraw.
     */
    private int previewWidth;
    private final Object lock = new Object();
    private float widthScale = 1.0f;
    private float heightScale = 1.0f;
    private int facing = 0;
    private T graphic;
    private int previewHeight;
    /**
     * Must be set before the first setGraphic call, or that call throws.
     */
    private BarcodeDetectionListener<T> listener;

    /**
     * Creates a new instance of custom {@code View}.
     *
     * @param context The context.
     * @param attrs   The attributes of the XML tag that is inflating the view.
     */
    public GraphicOverlay(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * These accessors read without the lock, so a Graphic may see values mid-update.
     */
    static int getFacing(GraphicOverlay overlay) {
        return overlay.facing;
    }

    static float getHeightScale(GraphicOverlay overlay) {
        return overlay.heightScale;
    }

    static float getWidthScale(GraphicOverlay overlay) {
        return overlay.widthScale;
    }

    /**
     * Updates the graphic to draw, and schedules a redraw of the view.
     */
    public void setGraphic(final T graphic) {
        // The listener runs inside the lock, so onDraw waits until it returns.
        synchronized (lock) {
            this.graphic = graphic;
            listener.onDetected(graphic);
        }
        // postInvalidate is used because callers may run off the UI thread.
        postInvalidate();
    }

    /**
     * Removes the graphic from rendering, and schedules a redraw of the view.
     */
    public void clear() {
        synchronized (lock) {
            graphic = null;
        }
        postInvalidate();
    }

    /**
     * Removes the graphic from rendering if equal to the given graphic reference, and schedules a redraw of the view.
     */
    public void remove(final T graphic) {
        synchronized (lock) {
            // Only the graphic currently shown is cleared; any other argument leaves it in place.
            // A redraw is still posted either way.
            if ((this.graphic != null) && (this.graphic.equals(graphic))) {
                this.graphic = null;
            }
        }
        postInvalidate();
    }

    /**
     * Sets the camera attributes for size and facing direction, which informs how to transform image coordinates later.
     */
    public void setPreviewSize(final int previewWidth, final int previewHeight, final int facing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    /**
     * Draws the view.
     *
     * @param canvas The canvas to draw onto.
     */
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            // With a zero preview dimension the previous scales are kept, starting at 1.0.
            // Example: a view 1080 wide over a 1920-wide preview gives widthScale 0.5625.
            if ((previewWidth != 0) && (previewHeight != 0)) {
                widthScale = (float) getWidth() / previewWidth;
                heightScale = (float) getHeight() / previewHeight;
            }

            if (graphic != null) {
                graphic.draw(canvas);
            }
        }
    }

    public void setBarcodeDetectionListener(BarcodeDetectionListener<T> detectionListener) {
        this.listener = detectionListener;
    }

    /**
     * Base class for a custom graphics object to be rendered within the graphic overlay. Subclass this class and implement the {@link #draw(Canvas)} method to define the graphic
     * element.
     */
    public abstract static class Graphic {
        /**
         * Each graphic maps its coordinates through the overlay that owns it.
         */
        private final GraphicOverlay overlay;

        public Graphic(final GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        /**
         * Draw the graphic on the supplied canvas.
         * <p>
         * Implementations typically transform individual coordinates from the preview's coordinate system to display coordinates via the provided helper methods
         * {@link #translateX(float)} and {@link #translateY(float)}.
         * </p>
         */
        public abstract void draw(final Canvas canvas);

        /**
         * Adjusts a horizontal value of the supplied value from the preview scale to the view scale.
         */
        public float scaleX(final float horizontal) {
            return horizontal * GraphicOverlay.getWidthScale(overlay);
        }

        /**
         * Adjusts a vertical value of the supplied value from the preview scale to the view scale.
         */
        public float scaleY(final float vertical) {
            return vertical * GraphicOverlay.getHeightScale(overlay);
        }

        /**
         * Adjusts the x coordinate from the preview's coordinate system to the view coordinate system.
         */
        public float translateX(final float x) {
            // Facing 1 mirrors horizontally. Example: width 1080, scale 0.5625, x 100 gives 1080 -
            // 56.25 = 1023.75.
            if (GraphicOverlay.getFacing(overlay) == 1) {
                return overlay.getWidth() - scaleX(x);
            } else {
                return scaleX(x);
            }
        }

        /**
         * Adjusts the y coordinate from the preview's coordinate system to the view coordinate system.
         */
        public float translateY(final float y) {
            // Vertical coordinates are only scaled, never mirrored.
            return scaleY(y);
        }

        /**
         * Asks for a redraw without changing which graphic is set.
         */
        public void update() {
            overlay.postInvalidate();
        }
    }

    public interface BarcodeDetectionListener<T>  {
        void onDetected(final T graphic);
    }
}
