/*
 * Three formatting modes: DEFAULT, SIGNED and FIXED.
 */
package unnamed;

public enum FormatMode {
    DEFAULT,
    SIGNED,
    FIXED,
}
