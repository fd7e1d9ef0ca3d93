package unnamed;

/**
 * Carries the arguments for one of two composables. kind, set by the constructor used, picks which
 * one E calls.
 */
public final class SwitchingInvoker implements c52 {
    public final byte kind;
    public final Modifier2 state;
    public final c52 content;
    public final Object arg;
    public final long startOffset;
    public final long endOffset;
    public final float scale;
    public final ComposeContent modifier;
    public final int flags;

    public SwitchingInvoker(ComposeContent modifier, Modifier2 state, c52 content, d52 arg, long startOffset, long endOffset, float scale, int flags) {
        // Here arg must be a d52, matching the cast in E.
        kind = 0;
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.arg = arg;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.scale = scale;
        this.flags = flags;
    }

    public SwitchingInvoker(Modifier2 state, c52 content, ContentColorValue arg, long startOffset, long endOffset, float scale, ComposeContent modifier, int flags) {
        // Here arg is a ContentColorValue, which E casts back.
        kind = 1;
        this.state = state;
        this.content = content;
        this.arg = arg;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.scale = scale;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object E(Object second, Object third) {
        CacheEvent cacheEvent = (CacheEvent) second;
        third.getClass();
        // Any kind other than 0 takes the composeRow branch.
        switch (kind) {
            case 0:
                // Bit 0 of flags is always set before adjustFlags.
                ComposeRunner.compose(modifier, state, content, (d52) arg, startOffset, endOffset, scale, cacheEvent, IntUtils.adjustFlags(flags | 1));
                return UnitValue.instance;
            default:
                ComposableRowsKt.composeRow(state, content, (ContentColorValue) arg, startOffset, endOffset, scale, modifier, cacheEvent, IntUtils.adjustFlags(flags | 1));
                return UnitValue.instance;
        }
    }
}
