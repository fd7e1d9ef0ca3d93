/*
 * Two-argument function that stores content callbacks and options and, when invoked with a
 * composer as its first argument, renders packed content with them and returns the unit value.
 */
package unnamed;

public final class PackedInvoker implements BinaryFunction {
    @Override
    public final Object invoke(Object first, Object second) {
        UiComposer composer = (UiComposer) first;
        int flags = IntUtils.updateFlags(24577);

        // The argument order differs from both the field and the constructor order: kind comes
        // first and options last.
        PackedContent.render(kind, flags, scope, owner, composer, transform, fallback, callback, options);
        return UnitValue.instance;
    }

    public final byte kind;
    public final BinaryFunction transform;
    public final ComposeContent scope;
    public final ComposeContent owner;
    public final BinaryFunction fallback;
    public final BinaryFunction callback;
    public final ContentOptions options;

    /**
     * kind is narrowed to a byte, so only its low eight bits survive; 300 would be stored as 44.
     */
    public PackedInvoker(int kind, int unusedFlags, ComposeContent scope, ComposeContent owner, BinaryFunction transform, BinaryFunction fallback, BinaryFunction callback, ContentOptions options) {
        this.kind = (byte) kind;
        this.transform = transform;
        this.scope = scope;
        this.owner = owner;
        this.fallback = fallback;
        this.options = options;
        this.callback = callback;
    }
}
