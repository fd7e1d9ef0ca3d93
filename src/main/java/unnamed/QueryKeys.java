/*
 * Prebuilt JsonReader options for the key ef and for the key pair ty, v.
 */
package unnamed;

public final class QueryKeys {

    public static final JsonReader.Options EF_KEY = JsonReader.Options.a("ef");
    public static final JsonReader.Options TY_V_KEYS = JsonReader.Options.a("ty", "v");
}
