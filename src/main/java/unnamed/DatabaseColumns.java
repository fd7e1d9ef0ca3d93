/*
 * Holds a shared JsonStreamReader key-option set built from five short key names.
 */
package unnamed;

public final class DatabaseColumns {

  public static final JsonStreamReader.KeyOptions DEFAULT_KEYS = JsonStreamReader.KeyOptions.of("nm", "p", "s", "r", "hd");
}
