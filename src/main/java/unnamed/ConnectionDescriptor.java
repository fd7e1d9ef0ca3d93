/*
 * Holds two JsonTokenReader option sets, one for the name "ef" and one for "nm" and "v", built
 * once at class load. Five instance fields start null.
 */
package unnamed;

public final class ConnectionDescriptor {
    public static final JsonTokenReader.Options EF_DESCRIPTOR;
    public static final JsonTokenReader.Options NM_V_DESCRIPTOR;
    public ListMapping primary;
    public ValueTrack first;
    public ValueTrack second;
    public ValueTrack third;
    public ValueTrack fourth;

    static {
        EF_DESCRIPTOR = JsonTokenReader.Options.of(new String[]{"ef"});
        NM_V_DESCRIPTOR = JsonTokenReader.Options.of(new String[]{"nm", "v"});
    }
}
