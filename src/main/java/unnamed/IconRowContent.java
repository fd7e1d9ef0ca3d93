/*
 * Composable content that emits one layout node filling its space with a top-start box policy,
 * then draws a 94-unit image, an optional badge image and an optional 160-wide icon. The badge and
 * the icon are both top-centred and pushed down by spacing read from LocalDimens. invoke follows
 * the composer protocol: skip when the flags allow, otherwise start the node, apply policy,
 * locals, key hash and modifier, add the children and end the node.
 */
package unnamed;

import androidx.compose.ui.node.e$a;

public final class IconRowContent implements BinaryCallback {
    public final boolean showBadge;

    public IconRowContent(boolean z) {
        this.showBadge = z;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        UiComposer composer = (UiComposer) first;
        int intValue = (Integer) second;
        // Bit 0 of the flags and whether the low two bits equal 2 decide if this call may run; a
        // skip jumps to the group end so the slot table stays aligned.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            FillModifier fill = SizeModifiers.FILL;
            LayoutPolicy policy = BoxLayouts.measurePolicy(Alignment2.Alignments.TopStart, false);
            int keyHash = composer.compoundKeyHash();
            ComposeMeasureState locals = composer.currentLocals();
            Modifier2 modifier = ModifierMaterializer.materialize(composer, fill);

            e$a nodeFactory = ComposeKeys.Node.CONSTRUCTOR;
            // Nodes can only be emitted with an applier; without one, the helper reports the error
            // and the following throw ends the call.
            if (composer.applier() == null) {
                RuntimeHelpers.invalidApplier();
                throw null;
            }

            composer.startReusableNode();
            // While inserting, a new node is created from the factory; on recomposition the
            // existing node is reused.
            if (composer.inserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }

            ParcelWriter.applySetter(composer, ComposeKeys.Node.SET_MEASURE_POLICY, policy);

            ParcelWriter.applySetter(composer, ComposeKeys.Node.SET_LOCALS, locals);

            ComposeKeys.Node.KeyHashSetter setKeyHash = ComposeKeys.Node.SET_KEY_HASH;
            // The key hash is written only on insertion or when it differs from the remembered
            // value, which avoids redundant updates.
            if (composer.inserting() || !EqualityUtils.areEqual(composer.rememberedValue(), keyHash)) {
                KeyHashUpdater.update(keyHash, composer, keyHash, setKeyHash);
            }

            ParcelWriter.applySetter(composer, ComposeKeys.Node.SET_MODIFIER, modifier);

            ImageViews.image(PainterResources.load(2131231396, composer), SizeModifiers.size(fill, 94.0f), null, composer, 25008, 104);

            boolean badge = this.showBadge;
            AlignmentValue topCenter = Alignment2.Alignments.TopCenter;
            Modifier2.Companion base = Modifier2.Companion.INSTANCE;
            AlignScope scope = AlignScope.INSTANCE;
            // Each branch opens a replace group with its own key, even when the group is empty, so
            // toggling showBadge swaps the group's content rather than misaligning later slots.
            if (badge) {
                composer.startReplaceGroup(-2123311685);
                float badgeTop = ((Dimens) composer.consume(LocalDimens.KEY)).badgeSpacing;
                ImageViews.image(PainterResources.load(2131231397, composer),
                        PaddingModifiers.padding(scope.align(base, topCenter), 0.0f, badgeTop, 0.0f, 0.0f, 13), null, composer, 48, 120);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2122958037);
                composer.endReplaceGroup();
            }
            Number content = ColorStyle.resolve("", ColorStyle.Variant.COLORED_LARGE, false, 8);
            // The logo is drawn only when resolve returns a value, and that value's int is passed
            // to IconPainter.painter.
            if (content == null) {
                composer.startReplaceGroup(-2122669056);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-2122669055);
                int intValue2 = content.intValue();
                float logoTop = ((Dimens) composer.consume(LocalDimens.KEY)).logoSpacing;
                Modifier2 modifier3 = SizeModifiers.width(
                        PaddingModifiers.padding(scope.align(base, topCenter), 0.0f, logoTop, 0.0f, 0.0f, 13), 160.0f);
                ImageViews.icon(IconPainter.painter(intValue2, composer, 0), null, modifier3, null, null, 0.0f, null, composer, 56, 120);

                composer.startReplaceGroup(502080149);
                composer.endReplaceGroup();

                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.instance;
    }
}
