/*
 * Callback that casts its first argument to a UiComposer, requires the second to be a non-null
 * Integer, and renders the flag fixed at construction.
 */
package unnamed;

public final class FlagInvoker implements BiCallback
{
    public final boolean enabled;

    public FlagInvoker(int ignored, boolean enabled)
    {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final UiComposer composer = (UiComposer)o;
        ((Integer)o2).getClass();
        final int flags = Bits.mask(1);
        FlagComposable.render(enabled, composer, flags);
        return VoidResult.INSTANCE;
    }
}
