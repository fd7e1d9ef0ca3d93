/*
 * Semantics modifier node that holds a callback; applySemantics hands each receiver straight to
 * it, and createFakeChild wraps its callback in one of these.
 */
package unnamed;

public final class SemanticsBlock extends Modifier2.ModifierNode implements SemanticsModifierNode {
    public final ComposeCallback<SemanticsReceiver, UnitValue> block;

    public SemanticsBlock(ComposeCallback<? super SemanticsReceiver, UnitValue> composeCallback) {
        this.block = (ComposeCallback<SemanticsReceiver, UnitValue>) composeCallback;
    }

    @Override
    public final void applySemantics(SemanticsReceiver receiver) {
        this.block.invoke(receiver);
    }
}
