/*
 * Implements HolderCallback by keeping a Holder in one final field.
 */
package unnamed;

public final class Wrapper2 implements HolderCallback {

    public final Holder delegate;

    public Wrapper2(Holder delegate) {
        this.delegate = delegate;
    }
}
