/*
 * Two-argument function object that runs RenderLayout.render again with its three captured
 * providers and the given composer.
 */
package unnamed;

public final class RenderBlock implements Function2 {
    public final BuiltInsLoaderProvider slot;
    public final BuiltInsLoaderProvider action;
    public final BuiltInsLoaderProvider render;
    public final int changed;

    public RenderBlock(int changed, BuiltInsLoaderProvider slot, BuiltInsLoaderProvider action, BuiltInsLoaderProvider render) {
        this.slot = slot;
        this.action = action;
        this.render = render;
        this.changed = changed;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored flags before Bits.updateChangedFlags. The second argument is
        // unboxed but does not affect the call.
        int iUpdateChangedFlags = Bits.updateChangedFlags(this.changed | 1);
        RenderLayout.render(this.slot, this.action, this.render, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
