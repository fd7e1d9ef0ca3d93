package unnamed;

/**
 * Holds the app's cipher for stored secrets. WlanApplication sets it at start-up from
 * CipherProvider; it stays null when no cipher could be made, and the models then log the failure.
 */
public final class MathUtil {
    public static volatile CipherWrapper cipher;

    private MathUtil() {
    }
}
