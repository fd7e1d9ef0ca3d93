/*
 * Holds one shared DecodeOptions whose handler is set to a LockHandle before it is published.
 */
package unnamed;

public final class DefaultOptionsHolder {
    public static final DecodeOptions DEFAULT_OPTIONS;

    static {
        DecodeOptions options = new DecodeOptions();
        options.handler = new LockHandle((byte) 27);
        DEFAULT_OPTIONS = options;
    }
}
