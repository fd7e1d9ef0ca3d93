package unnamed;

import android.graphics.Color;

public final class ColorMath2 {
    public static final int MIN_CHANNEL_VALUE;

    static {
        MIN_CHANNEL_VALUE = 0;
    }

    /**
     * Inputs are XYZ on a 0 to 100 scale, hence the division by 100. For example, white (95.047,
     * 100, 108.883) maps to about (255, 255, 255).
     */
    public static int xyzToRgb(double x, double y, double z) {
        double r = ((-0.4986d * z) + ((-1.5372d * y) + (3.2406d * x))) / 100.0d;
        double g = ((0.0415d * z) + ((1.8758d * y) + (-0.9689d * x))) / 100.0d;
        double b = ((1.057d * z) + ((-0.204d * y) + (0.0557d * x))) / 100.0d;
        // Apply the sRGB transfer function to each linear component.
        double rs = r > 0.0031308d ? (Math.pow(r, 0.4166666666666667d) * 1.055d) - 0.055d : r * 12.92d;
        double gs = g > 0.0031308d ? (Math.pow(g, 0.4166666666666667d) * 1.055d) - 0.055d : g * 12.92d;
        double bs = b > 0.0031308d ? (Math.pow(b, 0.4166666666666667d) * 1.055d) - 0.055d : b * 12.92d;
        // Out-of-gamut inputs can fall below 0 or above 1, so each channel is clamped to 0..255
        // below.
        int red = (int) Math.round(rs * 255.0d);
        int green = (int) Math.round(gs * 255.0d);
        int blue = (int) Math.round(bs * 255.0d);
        return Color.rgb(red < 0 ? 0 : Math.min(red, 255), green < 0 ? 0 : Math.min(green, 255), blue >= 0 ? Math.min(blue, 255) : 0);
    }

    public static int compositeColors(int foreground, int background) {
        int alpha = Color.alpha(background);
        int alpha2 = Color.alpha(foreground);
        // For two colors with alpha 128, the result alpha is 255 - 127*127/255 = 255 - 63 = 192.
        int i3 = 255 - (((255 - alpha) * (255 - alpha2)) / 255);
        return Color.argb(i3, compositeComponent(Color.red(foreground), alpha2, Color.red(background), alpha, i3), compositeComponent(Color.green(foreground), alpha2, Color.green(background), alpha, i3), compositeComponent(Color.blue(foreground), alpha2, Color.blue(background), alpha, i3));
    }

    public static int compositeComponent(int foreground, int foregroundAlpha, int background, int backgroundAlpha, int alpha) {
        // A fully transparent result yields 0, which also avoids dividing by zero.
        if (alpha == 0) {
            return 0;
        }
        // Integer division truncates each channel.
        return (((foreground * 255) * foregroundAlpha) + ((background * backgroundAlpha) * (255 - foregroundAlpha))) / (alpha * 255);
    }

    public static int withAlpha(int color, int alpha) {
        // An out-of-range alpha returns 0 instead of a color.
        if (alpha < 0 || alpha > 255) {
            el.l("alpha must be between 0 and 255.");
            return 0;
        }
        // This keeps the RGB bits and replaces only the top byte.
        return (0xffffff & color) | (alpha << 24);
    }
}
