/*
 * Wraps one of four composable calls behind a single Function2, chosen by kind, so a call site can
 * pass its captured values as a lambda. The constructors store two captured objects. invoke casts
 * them to the types its branch expects and calls Scaffold, Row or Item with the composer,
 * returning the unit value in every branch.
 */
package unnamed;

public final class ComposeLambda implements Function2 {
    /**
     * Kind is 0, 1, 2 or any other value, and anything outside 0 to 2 takes the Item branch.
     */
    public final byte kind;
    public final Object composeTheme;
    public final CaptureHolder scaffoldStyle;

    public ComposeLambda(Object target, CaptureHolder captured, int flags, byte kind) {
        this.kind = kind;
        this.composeTheme = target;
        this.scaffoldStyle = captured;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        byte kind = this.kind;
        CaptureHolder captured = this.scaffoldStyle;
        Object target = this.composeTheme;
        switch (kind) {
            case 0: {
                CoroutineScopeHolder holder = (CoroutineScopeHolder) target;
                ComposeContent content = (ComposeContent) captured;
                CacheEvent cacheEvent = (CacheEvent) composer;
                int flags = (Integer) changedFlags;
                // Runs the body only when shouldExecute allows it for these changed flags;
                // otherwise the group is skipped so its earlier output is kept.
                if (cacheEvent.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    ScaffoldKt.Scaffold(holder.slot, ComposableLambdas.remember(905505767, new ComposeContentLambda(content, (byte) 1), cacheEvent), cacheEvent, 48);
                } else {
                    cacheEvent.skipToGroupEnd();
                }
                return UnitValue.instance;
            }
            case 1: {
                ComposeContent content = (ComposeContent) captured;
                Function2 function2 = (Function2) target;
                CacheEvent cacheEvent = (CacheEvent) composer;
                ComposableRowsKt.Row(content, function2, cacheEvent, IntUtils.updateChangedFlags(1));
                return UnitValue.instance;
            }
            case 2: {
                ScaffoldSlot slot = (ScaffoldSlot) target;
                ComposeContent content = (ComposeContent) captured;
                CacheEvent cacheEvent = (CacheEvent) composer;
                ScaffoldKt.Scaffold(slot, content, cacheEvent, IntUtils.updateChangedFlags(49));
                return UnitValue.instance;
            }
            // Expects target to be a String and captured to be an Action2; other types fail the
            // casts with ClassCastException.
            default: {
                String text = (String) target;
                Action2 action = (Action2) captured;
                CacheEvent cacheEvent = (CacheEvent) composer;
                ColorSchemeKt.Item(text, action, cacheEvent, IntUtils.updateChangedFlags(1));
                return UnitValue.instance;
            }
        }
    }

    /**
     * Fixes kind 1, the Row branch; the flags argument is not kept.
     */
    public ComposeLambda(ComposeContent composeContent, Function2 function2, int flags) {
        this.kind = (byte) 1;
        this.scaffoldStyle = composeContent;
        this.composeTheme = function2;
    }

    /**
     * Fixes kind 0, the branch that checks the changed flags before building a Scaffold.
     */
    public ComposeLambda(CoroutineScopeHolder coroutineScopeHolder, ComposeContent composeContent) {
        this.kind = (byte) 0;
        this.composeTheme = coroutineScopeHolder;
        this.scaffoldStyle = composeContent;
    }
}
