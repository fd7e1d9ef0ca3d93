/*
 * A record holding a footprint, an algorithm, a digest id and digest bytes. y reads the fields in
 * the same order that B writes them, and z renders them as space-separated text.
 */
package unnamed;

public final class DigestRecord extends oi4 {

    private int footprint;
    private int alg;
    private int digestid;
    private byte[] digest;

    @Override
    public final void B(final az0 out, final ds0 context, final boolean flag) {
        // Footprint is written with g, and alg and digestid with j, matching y's d, f, f reads; a
        // null digest writes no bytes.
        out.g(footprint);
        out.j(alg);
        out.j(digestid);

        if (digest != null) {
            out.e(digest, 0, digest.length);
        }
    }

    @Override
    public final void y(final yy0 in) {
        footprint = in.d();
        alg = in.f();
        digestid = in.f();
        digest = in.a();
    }

    @Override
    public final String z() {
        StringBuilder sb = new StringBuilder();

        sb.append(footprint);
        sb.append(" ");
        sb.append(alg);
        sb.append(" ");
        sb.append(digestid);

        // Without digest bytes, the text ends after digestid; otherwise sf3.M renders the bytes.
        if (digest != null) {
            sb.append(" ");
            sb.append(sf3.M(digest));
        }

        return sb.toString();
    }
}
