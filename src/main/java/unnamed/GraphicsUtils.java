/*
 * Small drawing helpers: trimming a path to a fractional window with wrap-around, closing a
 * Closeable while dropping checked exceptions, reading the system display density and resizing a
 * bitmap. trimPath draws on thread-local PathMeasure and Path objects, so repeated calls reuse
 * scratch objects and threads never share them.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;

import java.io.Closeable;

public final class GraphicsUtils {

    public static final Matrix identityMatrix = new Matrix();
    public static final ThreadLocal measureThreadLocal = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new PathMeasure();
        }
    };
    public static final ThreadLocal pathThreadLocal = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal tempPathThreadLocal = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal floatArrayThreadLocal = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new float[4];
        }
    };
    public static final float SQRT2_OVER_2 = (float) (Math.sqrt(2.0d) / 2.0d);

    // Cuts the path down to the fractional range [f, f2] shifted by f3, wrapping around the path length.
    public static void trimPath(Path path, float f, float f2, float f3) {
        PathMeasure pathMeasure = (PathMeasure) measureThreadLocal.get();
        Path path2 = (Path) pathThreadLocal.get();
        Path path3 = (Path) tempPathThreadLocal.get();
        pathMeasure.setPath(path, false);
        float length = pathMeasure.getLength();
        // Leaves the path untouched when the window runs from 1 to 0, when the path is shorter
        // than one unit, or when the window spans within 1% of the whole length.
        if (!(f == 1.0f && f2 == 0.0f) && !(length < 1.0f) && !(Math.abs((f2 - f) - 1.0f) < 0.01d)) {
            float f4 = f * length;
            float f5 = f2 * length;
            float min = Math.min(f4, f5);
            float max = Math.max(f4, f5);
            float f6 = f3 * length;
            // Example with length 100, f 0.2, f2 0.6 and f3 0.7: the ends become 90 and 130, the
            // first segment yields 90 to 100, and the wrap branch adds 0 to 30.
            float f7 = min + f6;
            float f8 = max + f6;
            if (f7 >= length && f8 >= length) {
                f7 = Interpolation.floorMod(f7, length);
                f8 = Interpolation.floorMod(f8, length);
            }
            if (f7 < 0.0f) {
                f7 = Interpolation.floorMod(f7, length);
            }
            if (f8 < 0.0f) {
                f8 = Interpolation.floorMod(f8, length);
            }
            // Equal ends after wrapping mean a zero-length window, so the path is emptied rather
            // than left whole.
            if (f7 == f8) {
                path.reset();
                return;
            }
            // A start at or past the end moves one length back so the window crosses zero; the
            // branch below then adds the tail from start plus length to the end.
            if (f7 >= f8) {
                f7 -= length;
            }
            path2.reset();
            pathMeasure.getSegment(f7, f8, path2, true);
            if (f8 > length) {
                path3.reset();
                pathMeasure.getSegment(0.0f, f8 % length, path3, true);
                path2.addPath(path3);
            } else if (f7 < 0.0f) {
                path3.reset();
                pathMeasure.getSegment(f7 + length, length, path3, true);
                path2.addPath(path3);
            }
            path.set(path2);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        // Runtime exceptions still propagate; only checked exceptions from close are dropped.
        try {
            closeable.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
        }
    }

    public static float getDisplayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int i, int i2) {
        // When a resize happens the input bitmap is recycled, so callers must switch to the
        // returned one.
        if (bitmap.getWidth() == i && bitmap.getHeight() == i2) {
            return bitmap;
        }
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, i, i2, true);
        bitmap.recycle();
        return scaled;
    }
}
