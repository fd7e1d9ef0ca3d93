/*
 * Compose UI pieces written directly against the composer: textActionRow and simpleRow emit layout
 * nodes themselves, while infoCard fills theme defaults and delegates to styledCard, which renders
 * through CardSurface. Every function opens a restart group, folds each parameter's change state
 * into a dirty bitmask of 3-bit slots, then runs its body or skips to the group end, and finally
 * stores a restarter holding its arguments so the runtime can call it again. Each emitted node
 * follows one sequence: start a reusable node, create or reuse it, set measure policy, locals,
 * composite key hash and modifier, emit children, then end it.
 */
package unnamed;

import androidx.compose.ui.node.e$a;

public final class ComposableRowsKt {
    /**
     * Lays out a row whose two children are boxes tagged with layoutId "text" and "action",
     * measured by a TextActionRowPolicy kept in the slot table.
     */
    public static final void textActionRow(ComposeContent text, ComposableBody action, UiComposer composer, int changed) {
        UiComposerImpl compose = composer.startRestartGroup(1302703572);
        NodeApplier applier = compose.applier;
        // text's slot is bits 1-3 (4 if changedInstance reports a new instance, 2 if not) and
        // action's slot is bits 4-6 (32 or 16), OR'd over the caller's flags; with caller flags 0
        // and both unchanged, dirty is 2 | 16 = 18.
        int dirty = (compose.changedInstance(text) ? 4 : 2) | changed | (compose.changedInstance(action) ? 32 : 16);
        // The second argument is false only when dirty & 0x13 equals 18, meaning both slots hold
        // their unchanged value and bit 0 is clear: dirty 18 gives false, while dirty 20 (text
        // changed) gives 20 & 0x13 = 16, so true.
        if (compose.shouldExecute(dirty & 1, (dirty & 0x13) != 18)) {
            // Padded row holding the "text" slot and the "action" slot
            UiModifier rowModifier = VisibilityUtils.paddingDefaults(UiModifier.Companion.INSTANCE, 16.0F, 0.0F, 8.0F, 0.0F, 10);
            // The policy is built only on first composition, when the slot still holds the EMPTY
            // sentinel; later recompositions read the same instance back.
            Object remembered = compose.rememberedValue();
            if (remembered == UiComposer.Companion.EMPTY) {
                remembered = new TextActionRowPolicy();
                compose.updateRememberedValue(remembered);
            }
            LayoutPolicy rowPolicy = (LayoutPolicy) remembered;
            // Key hash and locals are captured before startReusableNode and written into the node
            // further down.
            int rowKeyHash = compose.currentCompositeKeyHash();
            LocalValueMap rowLocals = compose.currentLocalMap();
            UiModifier rowMaterialized = ComposedModifiers.materialize(compose, rowModifier);
            e$a createNode = UiNodeFactory.Companion.CONSTRUCTOR;
            // Emitting a node needs an applier; if it is null, invalidApplier is called and the
            // throw stops the method before any node is started.
            if (applier == null) {
                RuntimeHelpers.invalidApplier();
                throw null;
            }
            // While inserting, a fresh node is built from the factory; otherwise the node already
            // at this position is reused and only its properties are updated.
            compose.startReusableNode();
            if (compose.inserting) {
                compose.createNode(createNode);
            } else {
                compose.useNode();
            }
            UiNodeFactory.Companion.MeasurePolicySetter setMeasurePolicy = UiNodeFactory.Companion.SET_MEASURE_POLICY;
            NodeUpdater.set(compose, setMeasurePolicy, rowPolicy);
            UiNodeFactory.Companion.LocalsSetter setState = UiNodeFactory.Companion.SET_LOCALS;
            NodeUpdater.set(compose, setState, rowLocals);
            UiNodeFactory.Companion.KeyHashSetter setCompositeKeyHash = UiNodeFactory.Companion.SET_COMPOSITE_KEY_HASH;
            // The hash is stored and applied only on insertion or when it differs from the
            // remembered one, so an unchanged node is not written again.
            if (compose.inserting || !Equality.areEqual(compose.rememberedValue(), rowKeyHash)) {
                compose.updateRememberedValue(rowKeyHash);
                compose.apply(setCompositeKeyHash, rowKeyHash);
            }
            UiNodeFactory.Companion.ModifierSetter setModifier = UiNodeFactory.Companion.SET_MODIFIER;
            NodeUpdater.set(compose, setModifier, rowMaterialized);
            // Text box: tagged "text", padded through paddingSymmetricDefaults and placed with a
            // top-start box policy.
            UiModifier textModifier = VisibilityUtils.paddingSymmetricDefaults(LayoutIds.layoutId("text"), 0.0F, 6.0F, 1);
            BoxAlignment topStart = Alignments.Companion.TOP_START;
            LayoutPolicy textPolicy = BoxPolicies.forAlignment(topStart, false);
            int textKeyHash = compose.currentCompositeKeyHash();
            LocalValueMap textLocals = compose.currentLocalMap();
            UiModifier textMaterialized = ComposedModifiers.materialize(compose, textModifier);
            if (applier == null) {
                RuntimeHelpers.invalidApplier();
                throw null;
            }
            compose.startReusableNode();
            if (compose.inserting) {
                compose.createNode(createNode);
            } else {
                compose.useNode();
            }
            NodeUpdater.set(compose, setMeasurePolicy, textPolicy);
            NodeUpdater.set(compose, setState, textLocals);
            if (compose.inserting || !Equality.areEqual(compose.rememberedValue(), textKeyHash)) {
                compose.updateRememberedValue(textKeyHash);
                compose.apply(setCompositeKeyHash, textKeyHash);
            }
            NodeUpdater.set(compose, setModifier, textMaterialized);
            // dirty & 0xe hands the text lambda its own slot bits 1-3 unchanged.
            text.invoke(compose, dirty & 0xe);
            // Closes the text box; the row stays open until the third end below.
            compose.end(true);
            UiModifier actionModifier = LayoutIds.layoutId("action");
            LayoutPolicy actionPolicy = BoxPolicies.forAlignment(topStart, false);
            int actionKeyHash = compose.currentCompositeKeyHash();
            LocalValueMap actionLocals = compose.currentLocalMap();
            UiModifier actionMaterialized = ComposedModifiers.materialize(compose, actionModifier);
            if (applier == null) {
                RuntimeHelpers.invalidApplier();
                throw null;
            }
            compose.startReusableNode();
            if (compose.inserting) {
                compose.createNode(createNode);
            } else {
                compose.useNode();
            }
            NodeUpdater.set(compose, setMeasurePolicy, actionPolicy);
            NodeUpdater.set(compose, setState, actionLocals);
            if (compose.inserting || !Equality.areEqual(compose.rememberedValue(), actionKeyHash)) {
                compose.updateRememberedValue(actionKeyHash);
                compose.apply(setCompositeKeyHash, actionKeyHash);
            }
            NodeUpdater.set(compose, setModifier, actionMaterialized);
            // dirty >> 3 & 0xe shifts action's bits 4-6 down into bits 1-3, the position a
            // one-parameter lambda reads; for example 32 becomes 4.
            action.invoke(compose, dirty >> 3 & 0xe);
            compose.end(true);
            // This third end closes the row node opened first, matching the nesting order of the
            // starts.
            compose.end(true);
        } else {
            compose.skipToGroupEnd();
        }
        // A non-null scope gets a restarter holding text, action and the caller's original flags,
        // so a later recomposition of this scope calls textActionRow again with them.
        RestartScope scope = compose.endRestartGroup();
        if (scope != null) {
            scope.block = new TextActionRowRestarter(text, action, changed);
        }
    }

    /**
     * Card wrapper: each caller slot that is still 0 is filled by comparing the argument with the
     * remembered one, and slots the caller already set are kept as given. Slot 2 is filled from a
     * constant false rather than a parameter; slots 3 to 7 carry shape, background, contentColor,
     * elevation and content.
     */
    public static final void styledCard(UiModifier modifier, ComposableBody title, CardShape shape, long background, long contentColor, float elevation, ComposeContent content, UiComposer composer, int changed) {
        UiComposerImpl compose = composer.startRestartGroup(-662779944);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (compose.changed(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= compose.changedInstance(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= compose.changedBoolean(false) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= compose.changed(shape) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= compose.changedLong(background) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= compose.changedLong(contentColor) ? 131072 : 65536;
        }
        if ((changed & 0x180000) == 0) {
            dirty |= compose.changedFloat(elevation) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= compose.changedInstance(content) ? 8388608 : 4194304;
        }
        // 0x492493 selects bit 0 plus the bit each "unchanged" constant sets (2, 16, 128 and so on
        // up to 4194304), and 4793490 is those eight bits without bit 0; so the second argument is
        // false only when every slot reads unchanged and bit 0 is clear, and one changed slot,
        // such as shape giving 2048 instead of 1024, makes it true.
        if (compose.shouldExecute(dirty & 1, (0x492493 & dirty) != 4793490)) {
            compose.startDefaults();
            // With bit 0 of changed set and defaults still valid, the defaults group is skipped;
            // styledCard computes no defaults, so the group is empty either way.
            if ((changed & 1) != 0 && !compose.defaultsInvalid()) {
                compose.skipToGroupEnd();
            }
            compose.endDefaults();
            // The card body is kept as a remembered lambda capturing title and content, so
            // CardSurface receives a single content value.
            ComposeContent cardContent = ComposableLambdas.remember(-1429068516, new ContentLambda(title, content, (byte) 3), compose);
            // Remaps slots to CardSurface's parameter order: dirty & 0xe keeps modifier, dirty >>
            // 6 moves shape (bits 10-12), background (13-15) and contentColor (16-18) down to bits
            // 4-6, 7-9 and 10-12, dirty >> 3 moves elevation (19-21) to 16-18, and 0x180000 fills
            // the content slot with a constant; the null fifth argument gets no bits. Example: a
            // changed shape sets 2048, and 2048 >> 6 = 32 lands in CardSurface's shape slot.
            int shifted = dirty >> 6;
            CardSurface.render(modifier, shape, background, contentColor, null, elevation, cardContent, compose,
                    0x180000 | dirty & 0xe | shifted & 0x70 | shifted & 0x380 | shifted & 0x1c00 | dirty >> 3 & 0x70000, 16);
        } else {
            compose.skipToGroupEnd();
        }
        RestartScope scope = compose.endRestartGroup();
        if (scope != null) {
            // The restarter receives the caller's original changed flags rather than dirty, so a
            // restart redoes the comparisons.
            scope.block = new SwitchingInvoker(modifier, title, shape, background, contentColor, elevation, content, changed);
        }
    }

    /**
     * Info card built from item: unless the caller's defaults are still valid, it replaces
     * modifier, shape, colors and elevation with theme-derived values, wraps the item's optional
     * caption as the card title, and renders through styledCard.
     */
    public static final void infoCard(RowItem item, UiModifier modifier, CardShape shape, long background, long contentColor, long accentColor, float elevation, UiComposer composer, int changed) {
        UiComposerImpl compose = composer.startRestartGroup(258660814);
        int dirty;
        if ((changed & 6) == 0) {
            // Bit 8 of changed decides how item is compared: clear uses compose.changed, set uses
            // compose.changedInstance.
            dirty = (((changed & 8) == 0 ? compose.changed(item) : compose.changedInstance(item)) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Modifier and shape slots get fixed bits 0x1b0; background, contentColor, accentColor and
        // elevation slots left empty by the caller get their unchanged constant (1024, 8192,
        // 65536, 524288) without any comparison, and 0xc00000 is set in slot 7 regardless.
        int withDefaults = dirty | 0x1b0;
        if ((changed & 0xc00) == 0) {
            withDefaults = dirty | 0x5b0;
        }
        if ((changed & 0x6000) == 0) {
            withDefaults |= 0x2000;
        }
        if ((0x30000 & changed) == 0) {
            withDefaults |= 0x10000;
        }
        int flags = ((0x180000 & changed) == 0 ? withDefaults | 0x80000 : withDefaults) | 0xc00000;
        UiModifier cardModifier;
        CardShape cardShape;
        if (compose.shouldExecute(flags & 1, (0x492493 & flags) != 4793490)) {
            compose.startDefaults();
            int cardFlags;
            // Bit 0 set with valid defaults keeps every caller argument; both branches then clear
            // bits 10-21 (~0x3ffc00), the background, contentColor, accentColor and elevation
            // slots.
            if ((changed & 1) != 0 && !compose.defaultsInvalid()) {
                compose.skipToGroupEnd();
                cardModifier = modifier;
                cardShape = shape;
                cardFlags = flags & ~0x3ffc00;
            } else {
                // Default shape, colors and elevation
                RoundedCardShape defaultShape = ((ShapeScheme) compose.consume(ShapeLocals.LOCAL_SHAPES)).cardShape;
                CompositionLocalKey colorsKey = ColorLocals.LOCAL_COLORS;
                // Background is the primary color at 80% alpha composited over the surface color;
                // content draws in the surface color.
                background = ColorMath.compositeOver(ColorValue.withAlpha(((AppColors) compose.consume(colorsKey)).primaryColor(), 0.8F), ((AppColors) compose.consume(colorsKey)).surfaceColor());
                contentColor = ((AppColors) compose.consume(colorsKey)).surfaceColor();
                AppColors colors = (AppColors) compose.consume(colorsKey);
                // Light themes derive the accent from the surface color at 60% alpha over the
                // background; dark themes read the value held in accentState.
                if (colors.isLight()) {
                    long backgroundColor = colors.backgroundColor();
                    accentColor = ColorMath.compositeOver(ColorValue.withAlpha(colors.surfaceColor(), 0.6F), backgroundColor);
                } else {
                    accentColor = ((ColorValue) colors.accentState.getValue()).value;
                }
                cardFlags = flags & ~0x3ffc00;
                // This branch also swaps the passed modifier for the empty modifier and sets
                // elevation to 6, so caller values for these are ignored whenever defaults are
                // recomputed.
                cardModifier = UiModifier.Companion.INSTANCE;
                elevation = 6.0F;
                cardShape = defaultShape;
            }
            compose.endDefaults();
            String caption = item.getCaption();
            ComposeContent captionContent;
            // Each branch opens a replace group with its own key, so switching between having a
            // caption and not replaces the group instead of reusing the other branch's slots; with
            // no caption the group is empty and the title is null.
            if (caption != null) {
                compose.startReplaceGroup(593497188);
                captionContent = ComposableLambdas.remember(1843479216, new CaptionContent(accentColor, item, caption), compose);
                compose.end(false);
            } else {
                compose.startReplaceGroup(593796152);
                compose.end(false);
                captionContent = null;
            }
            // The card modifier gets 12 of padding on all sides, 0xc00000 fills styledCard's
            // content slot (bits 22-24), and the item's row content is remembered as the card
            // body.
            styledCard(VisibilityUtils.paddingAll(cardModifier, 12.0F), captionContent, cardShape, background, contentColor, elevation, ComposableLambdas.remember(-261845785, new RowContentLambda(item, (byte) 1), compose), compose,
                    cardFlags & 0x380 | 0xc00000 | cardFlags >> 3 & 0x380000);
        } else {
            // When skipped, modifier and shape are copied so the restarter below still has them;
            // the other values stay as the caller passed them.
            compose.skipToGroupEnd();
            cardModifier = modifier;
            cardShape = shape;
        }
        RestartScope scope = compose.endRestartGroup();
        if (scope != null) {
            // On the default path the restarter captures the computed background, colors and
            // elevation together with the caller's original flags.
            scope.block = new InfoCardRestarter(item, cardModifier, cardShape, background, contentColor, accentColor, elevation, changed);
        }
    }

    /**
     * Row using a remembered SimpleRowPolicy, holding one box padded through paddingSymmetric with
     * 16 and 6 that renders content.
     */
    public static final void simpleRow(ComposeContent content, UiComposer composer, int changed) {
        UiComposerImpl compose = composer.startRestartGroup(343813818);
        NodeApplier applier = compose.applier;
        int dirty = (compose.changedInstance(content) ? 4 : 2) | changed;
        // Only content's slot exists: dirty & 3 equals 2 when content is unchanged and bit 0
        // clear, which allows the skip; a changed content gives 4 & 3 = 0, so the body runs.
        if (compose.shouldExecute(dirty & 1, (dirty & 3) != 2)) {
            Object remembered = compose.rememberedValue();
            if (remembered == UiComposer.Companion.EMPTY) {
                // The singleton policy is stored in the slot on first composition; later passes
                // read it back.
                remembered = SimpleRowPolicy.INSTANCE;
                compose.updateRememberedValue(remembered);
            }
            LayoutPolicy rowPolicy = (LayoutPolicy) remembered;
            int rowKeyHash = compose.currentCompositeKeyHash();
            LocalValueMap rowLocals = compose.currentLocalMap();
            // The same empty modifier serves as the row's modifier and as the base of the box
            // padding.
            UiModifier.Companion emptyModifier = UiModifier.Companion.INSTANCE;
            UiModifier rowMaterialized = ComposedModifiers.materialize(compose, emptyModifier);
            e$a createNode = UiNodeFactory.Companion.CONSTRUCTOR;
            if (applier == null) {
                RuntimeHelpers.invalidApplier();
                throw null;
            }
            compose.startReusableNode();
            if (compose.inserting) {
                compose.createNode(createNode);
            } else {
                compose.useNode();
            }
            UiNodeFactory.Companion.MeasurePolicySetter setMeasurePolicy = UiNodeFactory.Companion.SET_MEASURE_POLICY;
            NodeUpdater.set(compose, setMeasurePolicy, rowPolicy);
            UiNodeFactory.Companion.LocalsSetter setState = UiNodeFactory.Companion.SET_LOCALS;
            NodeUpdater.set(compose, setState, rowLocals);
            UiNodeFactory.Companion.KeyHashSetter setCompositeKeyHash = UiNodeFactory.Companion.SET_COMPOSITE_KEY_HASH;
            if (compose.inserting || !Equality.areEqual(compose.rememberedValue(), rowKeyHash)) {
                compose.updateRememberedValue(rowKeyHash);
                compose.apply(setCompositeKeyHash, rowKeyHash);
            }
            UiNodeFactory.Companion.ModifierSetter setModifier = UiNodeFactory.Companion.SET_MODIFIER;
            NodeUpdater.set(compose, setModifier, rowMaterialized);
            // Padded box holding the row content
            UiModifier boxModifier = VisibilityUtils.paddingSymmetric(emptyModifier, 16.0F, 6.0F);
            LayoutPolicy boxPolicy = BoxPolicies.forAlignment(Alignments.Companion.TOP_START, false);
            int boxKeyHash = compose.currentCompositeKeyHash();
            LocalValueMap boxLocals = compose.currentLocalMap();
            UiModifier boxMaterialized = ComposedModifiers.materialize(compose, boxModifier);
            if (applier == null) {
                RuntimeHelpers.invalidApplier();
                throw null;
            }
            compose.startReusableNode();
            if (compose.inserting) {
                compose.createNode(createNode);
            } else {
                compose.useNode();
            }
            NodeUpdater.set(compose, setMeasurePolicy, boxPolicy);
            NodeUpdater.set(compose, setState, boxLocals);
            if (compose.inserting || !Equality.areEqual(compose.rememberedValue(), boxKeyHash)) {
                compose.updateRememberedValue(boxKeyHash);
                compose.apply(setCompositeKeyHash, boxKeyHash);
            }
            NodeUpdater.set(compose, setModifier, boxMaterialized);
            // dirty & 0xe passes content's slot bits to the lambda.
            content.invoke(compose, dirty & 0xe);
            compose.end(true);
            // Closes the row; the end before it closed the box, in reverse of their opening.
            compose.end(true);
        } else {
            compose.skipToGroupEnd();
        }
        RestartScope scope = compose.endRestartGroup();
        if (scope != null) {
            scope.block = new RestartLambda(content, changed, (byte) 4);
        }
    }
}
