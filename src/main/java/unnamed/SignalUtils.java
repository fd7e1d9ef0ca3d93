package unnamed;

/**
 * Signal strength conversions for the router's readings.
 */
public final class SignalUtils {
    private SignalUtils() {
    }

    /**
     * The router reports a station's signal as a quality in percent. This maps it back to dBm with
     * the usual linear rule quality = 2 * (dBm + 100), so 0 % is -100 dBm and 100 % is -50 dBm;
     * values outside 0..100 are clamped.
     */
    public static int toDbm(int percent) {
        int quality = Math.max(0, Math.min(100, percent));
        return quality / 2 - 100;
    }
}
