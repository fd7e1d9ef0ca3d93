/*
 * Shared single instance of a one-argument compose callback whose invoke casts its argument to
 * ComposeState.
 */
package unnamed;

public final class UnreachableFunction extends Lambda implements ComposeCallback {
    public final static UnreachableFunction INSTANCE = new UnreachableFunction(1);

    public UnreachableFunction(int spec) {
        super(spec);
    }

    @Override
    public final Object invoke(Object value) {
        ComposeState state = (ComposeState) value;
        throw null;
    }
}
