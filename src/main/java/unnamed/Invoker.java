/*
 * Holds the arguments for InvokerContent.render; when E is called with a CacheEvent, it passes
 * them on together with that event and the flags from IntUtils.updateChangedFlags(1), then returns
 * UnitValue.instance.
 */
package unnamed;

public final class Invoker implements c52 {

    public final float scale;
    public final byte mode;

    public final Modifier2 source;
    public final String tag;
    public final Integer limit;
    public final Alignment2 policy;
    public final Action2 bounds;
    public final boolean enabled;

    public Invoker(
            Modifier2 source,
            String tag,
            Integer limit,
            Alignment2 policy,
            float scale,
            Action2 bounds,
            boolean enabled,
            int changed,
            int mode) {
        this.source = source;
        this.tag = tag;
        this.limit = limit;
        this.policy = policy;
        this.scale = scale;
        this.bounds = bounds;
        this.enabled = enabled;
        // Narrowed to a byte, so a mode above 127 wraps: 200 becomes -56.
        this.mode = (byte) mode;
    }

    @Override
    public final Object E(Object o, Object o1) {
        // The first argument must be a CacheEvent, or this cast throws ClassCastException.
        CacheEvent composer = (CacheEvent) o;
        InvokerContent.render(
                this.source,
                this.tag,
                this.limit,
                this.policy,
                this.scale,
                this.bounds,
                this.enabled,
                composer,
                IntUtils.updateChangedFlags(1),
                this.mode);
        return UnitValue.instance;
    }
}
