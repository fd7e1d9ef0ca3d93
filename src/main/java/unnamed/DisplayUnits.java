package unnamed;

import android.util.DisplayMetrics;
import android.util.TypedValue;

/** Utility class for calculations with display unit values. */
public final class DisplayUnits {
  /** Derives the scaled pixel (sp) value of the given pixel dimension. */
  public static float spToPixels(float pixels, DisplayMetrics metrics) {
    return TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, pixels, metrics);
  }
}
