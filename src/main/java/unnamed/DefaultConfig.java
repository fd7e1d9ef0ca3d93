/*
 * Holds one shared ConfigFlags instance built from the byte 1.
 */
package unnamed;

public final class DefaultConfig {
	public static final ConfigFlags config = new ConfigFlags((byte) 1);
}
