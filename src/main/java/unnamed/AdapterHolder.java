/*
 * Exposes a HolderSource as both a TaggedHolder and a Holder; both constructors pass only the
 * source on to the superclass.
 */
package unnamed;

public final class AdapterHolder extends TaggedHolder implements Holder {
    public AdapterHolder(HolderSource source, Tag tag) {
        super(source);
    }

    public AdapterHolder(HolderSource source) {
        super(source);
    }
}
