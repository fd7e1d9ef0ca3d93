/*
 * Holds every argument of a VisibilityContent.render call so that the call can be repeated later.
 * invoke takes a CacheEvent and an integer that it ignores. It then calls render again with the
 * stored transition, visibility test, modifier, enter and exit specs, dispose test and content.
 */
package unnamed;

public final class ContentBlock extends LambdaBase implements ComposeCallback2 {
    final ComposeCallback3<ContentScope, CacheEvent, Integer, UnitValue> content;
    final EnterSpec enter;
    LookaheadListener onLookaheadMeasured;
    final ExitSpec exit;
    final StateOwner<Object> transition;
    final ComposeCallback<Object, Boolean> visible;
    final Modifier2 modifier;
    final ComposeCallback2<TransitionPhase, TransitionPhase, Boolean> shouldDisposeBlock;
    final int defaultBits;
    final int changed;

    public ContentBlock(StateOwner stateOwner, ComposeCallback composeCallback, Modifier2 modifier2, EnterSpec enterSpec, ExitSpec exitSpec, ComposeCallback2 function2, ComposeCallback3<ContentScope, CacheEvent, Integer, UnitValue> function3, int i, int i2) {
        // Arity 2 matches the two arguments that invoke(Object, Object) receives.
        super(2);
        this.transition = stateOwner;
        this.visible = composeCallback;
        this.modifier = modifier2;
        this.enter = enterSpec;
        this.exit = exitSpec;
        this.shouldDisposeBlock = function2;
        this.content = function3;
        this.changed = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CacheEvent cacheEvent = (CacheEvent) obj;
        ((Number) obj2).intValue();
        // Bit 0 of the stored changed flags is forced on before conversion, so changed 4 becomes
        // 5. defaultBits passes through unchanged.
        VisibilityContent.render(this.transition, this.visible, this.modifier, this.enter, this.exit, this.shouldDisposeBlock, this.content, cacheEvent, IntUtils.changedFlags(this.changed | 1), this.defaultBits);
        return UnitValue.instance;
    }
}
