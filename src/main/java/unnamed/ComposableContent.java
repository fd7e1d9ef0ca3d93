/*
 * Emits one row layout node during composition: it fills the width, applies the captured outer
 * modifier, clips to the captured shape, fixes the height and then lays out the captured content
 * in a row scope. When the composer reports that the group need not run, no node is emitted and
 * skipToGroupEnd is called instead.
 */
package unnamed;

import androidx.compose.ui.node.e$a;

public final class ComposableContent implements Function2 {
    public final ComposeContent $headerLine;
    public final OuterModifier $outerModifier;
    public final ClipShape $roundedCornerShape;

    public ComposableContent(OuterModifier modifier, ClipShape shape, ComposeContent composeContent) {
        this.$outerModifier = modifier;
        this.$roundedCornerShape = shape;
        this.$headerLine = composeContent;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CacheEvent composer = (CacheEvent) o;
        int flags = (Integer) o1;
        if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
            // Modifier order matters: the width fill comes before outerModifier, and the clip
            // wraps both before the fixed height is added.
            Modifier2 modifier = SizeModifiers.withHeight(VisibilityUtils.clip(ComposeUtils.then(SizeModifiers.fillWidth, this.$outerModifier), this.$roundedCornerShape), 56.0f);
            AlignmentBase.Vertical alignment = Alignment2.Alignments.CenterHorizontal;
            RowMeasurePolicy measurePolicy = RowLayout.measurePolicy(Arrangements.start, alignment, composer, 54);
            int keyHash = composer.getCompositeKeyHash();
            ComposeMeasureState localMap = composer.getCurrentLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, modifier);
            e$a factory = ComposeKeys.Companion.constructor;
            // A node can be emitted only with an applier; without one, invalidApplier is called
            // and the method does not go on.
            if (composer.getApplier() == null) {
                ComposeUtils.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            // While inserting, a new node is created from the factory; otherwise the existing node
            // at this position is reused.
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ParcelWriter.set(composer, ComposeKeys.Companion.setMeasurePolicy, measurePolicy);
            ParcelWriter.set(composer, ComposeKeys.Companion.setLocalMap, localMap);
            ComposeKeys.Companion.HashSetter hashSetter = ComposeKeys.Companion.setKeyHash;
            // The key hash is written only on insert or when the remembered value differs, so it
            // is not rewritten on every recomposition.
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), Integer.valueOf(keyHash))) {
                Registry2.updateKeyHash(keyHash, composer, keyHash, hashSetter);
            }
            ParcelWriter.set(composer, ComposeKeys.Companion.setModifier, materialized);
            // Children render after the node's measure policy, locals and modifier are set, and
            // before endNode closes the node opened by startReusableNode.
            this.$headerLine.render(RowScopeImpl.INSTANCE, composer, 6);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
