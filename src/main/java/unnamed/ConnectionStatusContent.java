/*
 * Lays out the inside of a row: a leading icon node, or a spacer when there is no icon content,
 * then a weighted title node using the typography text style, then the actions content. The icon
 * and the actions each get a content alpha chosen by how the content color's luminance contrasts
 * with the palette. When the composer allows skipping, the whole body is skipped. invoke returns
 * UnitValue.instance in both cases.
 */
package unnamed;

import androidx.compose.ui.node.e$a;

public final class ConnectionStatusContent implements Function3 {
    /**
     * Icon content; null swaps the icon node for a spacer.
     */
    public final Function2 content;

    /**
     * Handed to TitleContent to build the title.
     */
    public final ComposeContent stateProvider;

    /**
     * Handed to ActionsContent for the trailing content.
     */
    public final Function3 innerContent;

    public ConnectionStatusContent(Function2 content, ComposeContent stateProvider, Function3 innerContent) {
        this.content = content;
        this.stateProvider = stateProvider;
        this.innerContent = innerContent;

    }

    @Override
    public final Object invoke(Object scope, Object composer, Object data) {
        RowContentScope rowScope = (RowContentScope) scope;
        CacheEvent cacheEvent = (CacheEvent) composer;
        int changed = (Integer) data;
        // If changed does not yet hold the row scope's state, the composer is asked and bit 4 or
        // bit 2 records the answer.
        if ((changed & 6) == 0) {
            changed |= cacheEvent.changed(rowScope) ? 4 : 2;
        }

        boolean lightContrast;
        // The body runs unless shouldExecute refuses for these change bits, in which case the
        // composer skips to the group end.
        if (cacheEvent.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            Function2 content = this.content;
            Arrangements.Horizontal arrangement = Arrangements.START;
            AlignmentTypes.Vertical alignment = Alignment2.DEFAULTS.centerVertically;
            if (content == null) {
                // The spacer and icon branches use different group keys, so switching content
                // between null and non-null replaces one group with the other.
                cacheEvent.startReplaceGroup(-1394361313);
                SystemBarsController.place(cacheEvent, ComposeRunner.SPACER_MODIFIER);
                cacheEvent.endReplaceGroup();

            } else {
                cacheEvent.startReplaceGroup(-1394295686);
                Modifier2 iconModifier = ComposeRunner.ICON_MODIFIER;
                RowPolicy iconRowPolicy = RowPolicies.rowPolicy(arrangement, alignment, cacheEvent, 48);
                int iconKeyHash = cacheEvent.getCompositeKeyHash();
                ComposeMeasureState iconLocalMap = cacheEvent.getCurrentLocalMap();
                Modifier2 iconMaterialized = ModifierMaterializer.materialize(cacheEvent, iconModifier);
                ComposeKeys.COMPANION.getClass();
                e$a iconConstructor = ComposeKeys.Setters.CONSTRUCTOR;
                // Without an applier the method stops here, before any node is made.
                if (cacheEvent.getApplier() == null) {
                    FeedbackPreferences.invalidApplier();
                    throw null;
                }

                cacheEvent.startReusableNode();
                // A new node is created on first composition; later passes reuse the existing one.
                if (cacheEvent.getInserting()) {
                    cacheEvent.createNode(iconConstructor);
                } else {
                    cacheEvent.useNode();
                }

                ParcelWriter.set(cacheEvent, ComposeKeys.Setters.SET_MEASURE_POLICY, iconRowPolicy);
                ParcelWriter.set(cacheEvent, ComposeKeys.Setters.SET_LOCAL_MAP, iconLocalMap);
                ComposeKeys.Setters.KeyHashSetter iconKeyHashSetter = ComposeKeys.Setters.SET_KEY_HASH;
                // The key hash is written only for a new node or when it differs from the
                // remembered one.
                if (cacheEvent.getInserting() || !Intrinsics.areEqual(cacheEvent.rememberedValue(), iconKeyHash)) {
                    Registry2.updateCompositeKeyHash(iconKeyHash, cacheEvent, iconKeyHash, iconKeyHashSetter);
                }

                ParcelWriter.set(cacheEvent, ComposeKeys.Setters.SET_MODIFIER, iconMaterialized);
                LocalKey contentAlpha = ContentAlphaLocals.CONTENT_ALPHA;
                long contentColor = ((BuildInfo) cacheEvent.consume(ColorLocals.CONTENT_COLOR)).value;

                // Contrast holds when a light palette has content luminance above 0.5, or a dark
                // palette has it below 0.5. For example, a light palette with luminance 0.9 gives
                // icon alpha 1.0 and actions 0.74; a dark palette with the same color gives 0.87
                // and 0.6.
                if (((Palette) cacheEvent.consume(PaletteLocals.PALETTE)).isLight() ? ColorMath.luminance(contentColor) > 0.5 : ColorMath.luminance(contentColor) < 0.5) {
                    lightContrast = true;
                } else {
                    lightContrast = false;
                }

                float iconAlpha = lightContrast ? 1.0F : 0.87F;
                // The alpha is provided only to the icon content, inside its node.
                ComposeHelpersKt.provide(contentAlpha.provides(iconAlpha), content, cacheEvent, 8);
                cacheEvent.endNode();
                cacheEvent.endReplaceGroup();

            }

            // Weight 1.0 with fill gives the title node the row's remaining width.
            Modifier2 rowModifier = rowScope.weight(SizeModifiers.FILL, 1.0F);
            RowPolicy rowPolicy = RowPolicies.rowPolicy(arrangement, alignment, cacheEvent, 48);
            int keyHash = cacheEvent.getCompositeKeyHash();
            ComposeMeasureState localMap = cacheEvent.getCurrentLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(cacheEvent, rowModifier);
            ComposeKeys.COMPANION.getClass();
            e$a constructor = ComposeKeys.Setters.CONSTRUCTOR;
            if (cacheEvent.getApplier() == null) {
                FeedbackPreferences.invalidApplier();

                throw null;
            } else {
                cacheEvent.startReusableNode();
                if (cacheEvent.getInserting()) {
                    cacheEvent.createNode(constructor);
                } else {
                    cacheEvent.useNode();
                }

                ParcelWriter.set(cacheEvent, ComposeKeys.Setters.SET_MEASURE_POLICY, rowPolicy);
                ParcelWriter.set(cacheEvent, ComposeKeys.Setters.SET_LOCAL_MAP, localMap);
                ComposeKeys.Setters.KeyHashSetter keyHashSetter = ComposeKeys.Setters.SET_KEY_HASH;
                if (cacheEvent.getInserting() || !Intrinsics.areEqual(cacheEvent.rememberedValue(), keyHash)) {
                    Registry2.updateCompositeKeyHash(keyHash, cacheEvent, keyHash, keyHashSetter);
                }

                ParcelWriter.set(cacheEvent, ComposeKeys.Setters.SET_MODIFIER, materialized);
                // Remembered under a fixed key, so the same title lambda is reused across
                // recompositions.
                Object titleLambda = ComposableLambda.rememberLambda(1206983395, new TitleContent(this.stateProvider, (byte) 0), cacheEvent);
                TextStyleProvider.provide(((CoroutineScopeHolder) cacheEvent.consume(TypographyLocals.TYPOGRAPHY)).textStyle, titleLambda, cacheEvent, 48);
                // The title node closes before the actions are emitted, so the actions sit beside
                // it in the row rather than inside it.
                cacheEvent.endNode();

                LocalKey actionsAlphaKey = ContentAlphaLocals.CONTENT_ALPHA;
                long actionsColor = ((BuildInfo) cacheEvent.consume(ColorLocals.CONTENT_COLOR)).value;

                // Same contrast test as for the icon, rerun with the current content color.
                if (((Palette) cacheEvent.consume(PaletteLocals.PALETTE)).isLight() ? ColorMath.luminance(actionsColor) > 0.5 : ColorMath.luminance(actionsColor) < 0.5) {
                    lightContrast = true;
                } else {
                    lightContrast = false;
                }

                // Actions get a dimmer alpha than the icon: 0.74 with contrast, 0.6 without.
                float actionsAlpha = lightContrast ? 0.74F : 0.6F;
                ComposeHelpersKt.provide(actionsAlphaKey.provides(actionsAlpha),
                        ComposableLambda.rememberLambda(-1033635954, new ActionsContent(this.innerContent, (byte) 0), cacheEvent), cacheEvent, 56);

            }
        } else {

            // Nothing is emitted; the previous output stays.
            cacheEvent.skipToGroupEnd();

        }

        return UnitValue.instance;
    }
}
