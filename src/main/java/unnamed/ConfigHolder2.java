/*
 * Holds one shared default ButtonSize, built when the class loads from a DefaultConfigFactory
 * given byte 1.
 */
package unnamed;

public final class ConfigHolder2 {
    public static final ButtonSize defaultConfig;

    static {
        defaultConfig = new ButtonSize<>(new DefaultConfigFactory((byte) 1));
    }
}
