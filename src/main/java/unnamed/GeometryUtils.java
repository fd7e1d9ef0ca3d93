/*
 * Static helpers for mapping, rotating and comparing rectangles and sizes with graphics matrices.
 * computeTransform passes through a square from -1 to 1 so that rotation and mirroring turn about
 * the centre; the other helpers read rotation back from a matrix, bring angles into 0 to 359, swap
 * sizes for quarter turns and test aspect ratios with a one-pixel tolerance.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import java.util.Locale;

public final class GeometryUtils {

    public static final RectF UNIT_RECT = new RectF(-1f, -1f, 1f, 1f);

    public static Matrix computeTransform(RectF srcRect, RectF dstRect, int rotationDegrees, boolean mirror) {
        Matrix transform = new Matrix();
        // The source is mapped into the unit square first, so rotation and the horizontal flip
        // turn about its centre rather than about the source's corner.
        transform.setRectToRect(srcRect, UNIT_RECT, Matrix.ScaleToFit.FILL);
        transform.postRotate(rotationDegrees);
        if (mirror) {
            // Mirroring comes after rotation, so it flips x in the already rotated frame.
            transform.postScale(-1, 1);
        }

        Matrix rectToDst = new Matrix();
        // Last, the square is stretched onto the destination; FILL scales each axis separately, so
        // the aspect ratio is not kept.
        rectToDst.setRectToRect(UNIT_RECT, dstRect, Matrix.ScaleToFit.FILL);
        transform.postConcat(rectToDst);

        return transform;
    }

    public static int getRotationDegrees(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // Reads the angle from the skew-y and scale-x entries, converts radians to degrees and
        // rounds; a 90-degree rotation gives atan2(1, 0), which becomes 90.
        return normalizeDegrees((int) Math.round(Math.atan2(values[Matrix.MSKEW_Y], values[Matrix.MSCALE_X]) * 57.29577951308232d));
    }

    public static int normalizeDegrees(int degrees) {
        // Adding 360 before the second modulo keeps negative input in range: -90 % 360 is -90,
        // plus 360 is 270, and 270 % 360 stays 270.
        return ((degrees % 360) + 360) % 360;
    }

    public static boolean isRectDifferentFromSize(Rect rect, Size size) {
        // True unless the rect starts at the origin and matches the size exactly.
        return rect.left != 0 || rect.top != 0 || rect.width() != size.getWidth() || rect.height() != size.getHeight();
    }

    public static boolean isQuarterTurn(int rotationDegrees) {
        if (rotationDegrees == 90 || rotationDegrees == 270) {
            return true;
        }
        // Only 0 and 180 pass silently; any other value is reported and then treated as not a
        // quarter turn, which is why rotateSize normalizes before calling, turning -90 into 270.
        if (rotationDegrees != 0 && rotationDegrees != 180) {
            Diagnostics.report(StringUtil.join(rotationDegrees, "Invalid rotation degrees: "));
        }
        return false;
    }

    public static Size rotateSize(int rotationDegrees, Size size) {
        // The angle must be a multiple of 90; quarter turns swap width and height, so 1920x1080 at
        // -90 normalizes to 270 and becomes 1080x1920.
        Checks.checkArgument("Invalid rotation degrees: " + rotationDegrees, rotationDegrees % 90 == 0);
        return isQuarterTurn(normalizeDegrees(rotationDegrees)) ? new Size(size.getHeight(), size.getWidth()) : size;
    }

    public static boolean isAspectRatioCompatible(Size originalSize, boolean resize, Size translatedSize) {
        float originalLowerBound;
        float originalUpperBound;
        float translatedUpperBound;
        float translatedLowerBound;

        // With resize the original ratio is exact; without it, each size gets a one-pixel
        // tolerance range, widest from width+1 over height-1 and narrowest from width-1 over
        // height+1.
        if (resize) {
            originalLowerBound = (float) originalSize.getWidth() / (float) originalSize.getHeight();
            originalUpperBound = originalLowerBound;
        } else {
            originalUpperBound = (originalSize.getWidth() + 1.0F) / (originalSize.getHeight() - 1.0F);
            originalLowerBound = (originalSize.getWidth() - 1.0F) / (originalSize.getHeight() + 1.0F);
        }
        translatedUpperBound = (translatedSize.getWidth() + 1.0F) / (translatedSize.getHeight() - 1.0F);
        translatedLowerBound = (translatedSize.getWidth() - 1.0F) / (translatedSize.getHeight() + 1.0F);
        // Compatible when the two ratio ranges overlap: 640x480 against 639x480 without resize
        // gives about 1.328 to 1.338 and 1.326 to 1.336, which overlap, so true.
        return originalUpperBound >= translatedLowerBound && translatedUpperBound >= originalLowerBound;
    }

    public static boolean hasPositiveOrientation(Matrix matrix) {
        // Maps the vectors (0,1) and (1,0); with the identity matrix sin is -1 and cos 0, giving
        // -90 degrees and false, while flipping x turns the second into (-1,0), giving 90 and
        // true.
        float[] vectors = new float[]{0.0F, 1.0F, 1.0F, 0.0F};

        matrix.mapVectors(vectors);
        float sin = vectors[0] * vectors[3] - vectors[1] * vectors[2];
        float cos = vectors[1] * vectors[3] + vectors[0] * vectors[2];
        double norm = Math.sqrt(vectors[0] * vectors[0] + vectors[1] * vectors[1]) * Math.sqrt(vectors[2] * vectors[2] + vectors[3] * vectors[3]);
        float degrees = (float) Math.toDegrees(Math.atan2(sin / norm, cos / norm));
        return degrees > 0.0F;
    }

    public static Size toSize(Rect rect) {
        return new Size(rect.width(), rect.height());
    }

    public static String rectToString(Rect rect) {
        // Locale.US keeps the digits independent of the device locale.
        return String.format(Locale.US, "%s(%dx%d)", rect, rect.width(), rect.height());
    }

    public static RectF sizeToRectF(Size size) {
        return new RectF(0.0F, 0.0F, size.getWidth(), size.getHeight());
    }
}
