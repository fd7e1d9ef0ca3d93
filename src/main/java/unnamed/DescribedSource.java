/*
 * Wraps a qu2 value and reports it from a() as this class's simple name, then ": ", then the
 * value's string form.
 */
package unnamed;

public final class DescribedSource implements o81 {
    public final qu2 source;

    public DescribedSource(qu2 source) {
        this.source = source;
    }

    @Override
    public final String a() {
        StringBuilder sb = new StringBuilder(DescribedSource.class.getSimpleName());
        sb.append(": ");
        sb.append(this.source);
        return sb.toString();
    }
}
