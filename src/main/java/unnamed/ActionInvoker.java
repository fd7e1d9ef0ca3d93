/*
 * Adapts a two-argument callback into one SharedHelpers.updateContrastColors call, passing the
 * four objects captured at construction, the event cast from the first argument and flags computed
 * for 1, then returns UnitValue.instance.
 */
package unnamed;

public final class ActionInvoker implements c52 {
    public final CacheStore cache;
    public final CoroutineScopeHolder dispatcher;
    public final ShapeScheme sink;
    public final ComposeContent listener;

    // the trailing int argument is accepted but not used
    public ActionInvoker(CacheStore cache, CoroutineScopeHolder dispatcher, ShapeScheme sink, ComposeContent listener, int flags) {
        this.cache = cache;
        this.dispatcher = dispatcher;
        this.sink = sink;
        this.listener = listener;
    }


    @Override
    public Object E(Object p1, Object p2) {
        CacheEvent composer = (CacheEvent) p1;
        ((Integer) p2).intValue();
        int contrast = IntUtils.flagsFor(1);
        SharedHelpers.updateContrastColors(this.cache, this.dispatcher, this.sink, this.listener, composer, contrast);
        return UnitValue.instance;
    }
}
