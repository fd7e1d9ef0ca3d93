/*
 * Composes a label as a column layout node, with an optional dot above text in the title style. It
 * follows the Compose restart-group pattern: change bits decide whether the body runs or is
 * skipped, and defaults are resolved in their own group. On exit the scope gets an
 * IconLabelUpdater that repeats the call with the same arguments.
 */
package unnamed;

import androidx.compose.ui.node.e$a;

public final class IconLabel {

    public static final void render(String label, Modifier2 modifier2, boolean z, PaddingValues paddingValues, int i, long j, int i2, int i3, CacheEvent cacheEvent, int i4) {
        ComposerImpl composer = cacheEvent.startRestartGroup(471755129);
        int changed = i4 | (composer.changed(label) ? 4 : 2) | 0x30 | (composer.changed(paddingValues) ? 2048 : 1024) | 0x492000;
        Modifier2 appliedModifier;
        if (composer.shouldRender(changed & 1, (0x492493 & changed) != 4793490)) {
            composer.startDefaults();
            Modifier2.Companion companion = Modifier2.Companion.INSTANCE;
            int flags;
            Modifier2 baseModifier;
            // When bit 0 of i4 is set and defaults are still valid, the caller's modifier and
            // values are kept. Otherwise the modifier becomes the empty companion and the colour
            // comes from LocalColors; i becomes 5 (later wrapped in TextAlign), i2 becomes 1 and
            // i3 becomes Integer.MAX_VALUE.
            if ((i4 & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                flags = changed & 0xfe001fff;
                baseModifier = companion;
                appliedModifier = modifier2;
            } else {
                j = ((ColorScheme) composer.consume(LocalColors.key)).contentColor;
                i = 5;
                i3 = Integer.MAX_VALUE;
                i2 = 1;
                flags = changed & 0xfe001fff;
                appliedModifier = companion;
                baseModifier = appliedModifier;
            }
            composer.endDefaults();
            ColumnPolicy columnMeasurePolicy = Columns.measurePolicy(Alignment2.Alignments.Top, composer, 0);
            int keyHash = composer.getCompositeKeyHash();
            LocalValueMap localValues = composer.getLocalValues();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, appliedModifier);
            e$a factory = ComposeKeys.Setters.CONSTRUCTOR;
            if (composer.applier == null) {
                FeedbackPreferences.reportInvalidApplier();
                throw null;
            }
            composer.startNode();
            // A new node is created only while inserting; on recomposition the existing node is
            // reused and only its setters run.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            ParcelWriter.set(composer, ComposeKeys.Setters.SET_MEASURE_POLICY, columnMeasurePolicy);
            ParcelWriter.set(composer, ComposeKeys.Setters.SET_LOCAL_VALUES, localValues);
            ComposeKeys.Setters.HashSetter hashSetter = ComposeKeys.Setters.SET_KEY_HASH;
            // The key hash is remembered, so it is applied again only on insertion or when it
            // differs from the stored value.
            if (composer.inserting || !Equality.matches(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(keyHash);
                composer.apply(hashSetter, keyHash);
            }
            ParcelWriter.set(composer, ComposeKeys.Setters.SET_MODIFIER, materialized);
            // Each branch opens its own keyed group, even the empty one, so the group structure
            // stays consistent when z flips between compositions.
            if (z) {
                composer.startGroup(-107053397);
                // The dot is drawn only when z is true, and is padded using the spacingXL
                // dimension from LocalDimens.
                Modifier4.Dot(CameraUtil.padding(baseModifier, 0.0f, ((SpacingTokens) composer.consume(LocalDimens.key)).spacingXL, 0.0f, 0.0f, 13), 32.0f, Alignment2.Alignments.Center, composer, 384);
                composer.endGroup(false);
            } else {
                composer.startGroup(-106818913);
                composer.endGroup(false);
            }
            Modifier2 paddedModifier = CameraUtil.paddingValues(baseModifier, paddingValues);
            // When the dot is shown, SizeModifiers is chained onto the text modifier after the
            // caller's padding values.
            Modifier2 textModifier = z ? paddedModifier.then(SizeModifiers.INSTANCE) : paddedModifier;
            TextStyle textStyle = ((Typography) composer.consume(LocalTypography.key)).title;
            // flags & 0xe forwards only the change bits for label to the text call.
            TextRenderer.draw(label, textModifier, j, 0L, 0L, new TextAlign(i), 0L, i2, false, i3, 0, textStyle, composer, flags & 0xe, 0, 54776);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
            appliedModifier = modifier2;
        }
        // A non-null invalidator means this scope can be recomposed on its own. The updater
        // captures the effective modifier: the caller's in the skip branches, the empty companion
        // after defaults.
        ScopeInvalidator scopeInvalidator = composer.endRestartGroup();
        if (scopeInvalidator != null) {
            scopeInvalidator.content = new IconLabelUpdater(label, appliedModifier, z, paddingValues, i, j, i2, i3, i4);
        }
    }
}
