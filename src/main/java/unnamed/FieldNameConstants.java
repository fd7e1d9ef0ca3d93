/*
 * Holds the fixed list of short JSON field keys that a token reader matches, in this order.
 */
package unnamed;

public final class FieldNameConstants {
    public static final JsonTokenReader.Keys FIELD_NAMES = JsonTokenReader.Keys.of("nm", "ind", "ks", "hd");
}
