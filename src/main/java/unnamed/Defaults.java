package unnamed;

public final class Defaults {
    /**
     * DEFAULT_VALUE is always 0.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        // Reading the field makes sure n97 is initialized.
        n97 instance = n97.c;
    }
}
