/*
 * Compose UI for a progress bar inside a gradient-backed container. animatedBar builds a gradient
 * from an unspecified color to the given color, emits a box layout node with that background and
 * the caller's modifier, and picks drawLinearBar or drawRadialBar from the ProgressStyle subtype,
 * between insets set from spacingM and spacingXL. Each drawing function converts spacing tokens to
 * pixels, remembers a measure policy rebuilt only when the style or those pixels change, and runs
 * modifier2 as the node's content. measureSpacedRow and measureCenteredRow measure a list of
 * children and size a row from them. Each composable stores a block holding its arguments on the
 * scope that endRestartGroup returns.
 */
package unnamed;

import androidx.compose.ui.node.e$a;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class ProgressBarKt {
    /**
     * The int i carries change flags in the Compose convention: three bits per parameter starting
     * at bit 1, with bit 0 requesting a forced run.
     */
    public static final void animatedBar(ProgressStyle progressStyle, NavState navState, long j, Modifier2 modifier2, Composer composer, int i) {
        NavState navState2;
        ComposerImpl startRestartGroup = composer.startRestartGroup(765181136);
        // changed() is asked about progressStyle only when the caller left its bits unknown (i & 6
        // == 0); it records 4 for changed or 2 for same. The constant 48 fills navState's bits
        // without a check, while j and modifier2 use 128/256 and 1024/2048.
        int i2 = ((i & 6) == 0 ? (startRestartGroup.changed(progressStyle) ? 4 : 2) | i : i) | 48;
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changed(j) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            i2 |= startRestartGroup.changedInstance(modifier2) ? 2048 : 1024;
        }
        // The second argument is false only when each checked slot reads same (2 + 16 + 128 + 1024
        // = 1170). With j changed, the masked value is 2 + 16 + 0 + 1024 = 1042 and the body runs;
        // mask 1171 also includes bit 0.
        if (startRestartGroup.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            startRestartGroup.startDefaults();
            NavState.Companion navState3 = NavState.Companion.$$INSTANCE;
            // The passed navState is kept only when bit 0 is set and the defaults are still valid;
            // otherwise navState2 takes the NavState.Companion value.
            if ((i & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                navState2 = navState;
            } else {
                navState2 = navState3;
            }
            startRestartGroup.endDefaults();
            StaticSize staticSize = SizeModifiers.DEFAULT;
            // Two gradient stops: offset 0 with an unspecified color, and offset 0.5 with color j.
            // The loops below split them, in order, into parallel color and offset lists.
            NameValuePair[] gradientNameValuePairArr = {new NameValuePair<>(Float.valueOf(0.0f), new BuildInfo(BuildInfo.UNSPECIFIED)), new NameValuePair<>(Float.valueOf(0.5f), new BuildInfo(j))};
            NameValuePair[] gradientStops = Arrays.copyOf(gradientNameValuePairArr, 2);
            // Each long packs two floats, the first in the upper 32 bits and the second in the
            // lower 32. The mask stops sign extension from reaching the upper half. start holds
            // (0, 0) and end holds (0, 70).
            long start = (((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(0.0f)) & 4294967295L);
            long end = (((long) Float.floatToRawIntBits(0.0f)) << 32) | (((long) Float.floatToRawIntBits(70.0f)) & 4294967295L);
            int length = gradientStops.length;
            ArrayList colors = new ArrayList<>(length);
            for (int k = 0; k < length; k++) {
                BuildInfo color = (BuildInfo) gradientStops[k].getSecond();
                long value = color.value;
                colors.add(color);
            }
            int length2 = gradientStops.length;
            ArrayList offsets = new ArrayList<>(length2);
            for (int k = 0; k < length2; k++) {
                offsets.add(Float.valueOf(((Number) gradientStops[k].getFirst()).floatValue()));
            }
            GradientBrush gradientBrush = new GradientBrush(colors, offsets, start, end);
            // The chain starts from SizeModifiers.DEFAULT with a layer and the gradient
            // background, then adds j at 0.9 alpha with RectangleShape. navState2 is appended
            // last, so the caller's modifier follows these.
            NavState navStateAnimate = CoroutineIntrinsicsKt.animate(StringUtils2.transform(LayerModifiers.layer(staticSize, 0.0f, null, 458751), new BackgroundBrushBlock(gradientBrush, (byte) 1)), BuildInfo.withAlpha(j, 0.9f), RectangleShape.INSTANCE).then(navState2);
            Layout layoutRememberBoxMeasurePolicy = LayoutKt.rememberBoxMeasurePolicy(Alignment2.Alignments.Top, startRestartGroup, 0);
            int compositeKeyHash = startRestartGroup.getCompositeKeyHash();
            ComposeMeasureState measureState = startRestartGroup.getMeasureState();
            NavState navStateMaterialize = ModifierMaterializer.materialize(startRestartGroup, navStateAnimate);
            e$a constructor = ComposeKeys.Node.CONSTRUCTOR;
            // A composer without an applier cannot emit nodes, so this throws before any node work
            // begins.
            if (startRestartGroup.applier == null) {
                Digests.throwNotInitialized();
                throw null;
            }
            startRestartGroup.startReusableNode();
            // When inserting, a new node is built from the constructor; on later passes the
            // existing node is reused and only updated.
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Updater.set(startRestartGroup, ComposeKeys.Node.SET_MEASURE_POLICY, layoutRememberBoxMeasurePolicy);
            Updater.set(startRestartGroup, ComposeKeys.Node.SET_DENSITY, measureState);
            ComposeKeys.Node.Key key = ComposeKeys.Node.COMPOSITE_KEY;
            // The key hash is written only when inserting or when it differs from the remembered
            // value, which avoids redundant node updates.
            if (startRestartGroup.inserting || !Intrinsics.areEqual(startRestartGroup.rememberedValue(), compositeKeyHash)) {
                startRestartGroup.updateRememberedValue(compositeKeyHash);
                startRestartGroup.updateKey(key, compositeKeyHash);
            }
            Updater.set(startRestartGroup, ComposeKeys.Node.SET_MODIFIER, navStateMaterialize);
            // The spacingM insets are set before the bar and the spacingXL insets after it, both
            // read from LocalDimens in the current composition.
            ModifierState.setInsets(startRestartGroup, SizeModifiers.padding(navState3, ((SpacingTokens) startRestartGroup.consume(LocalDimens.INSTANCE)).spacingM));
            Density density = (Density) startRestartGroup.consume(CompositionLocals.LocalDensity);
            if (progressStyle instanceof ProgressStyle.Linear) {
                // Each style gets its own replace-group key, so switching style replaces the
                // previous bar's content instead of reusing it.
                startRestartGroup.startReplaceGroup(2109382926);
                // progressStyle keeps its bits (i2 & 14). modifier2's bits move from slot 3 here
                // to slot 2 in the callee through a right shift by 3, so 2048 becomes 256. density
                // gets no bits, so the callee checks it itself.
                drawLinearBar(progressStyle, density, modifier2, startRestartGroup, ((i2 >> 3) & 896) | (i2 & 14));
                startRestartGroup.endReplaceGroup(false);
            } else {
                // A style that is neither Linear nor Radial opens and closes an empty group,
                // reports the unmatched case through Preconditions, and returns.
                if (!(progressStyle instanceof ProgressStyle.Radial)) {
                    startRestartGroup.startReplaceGroup(2109380822);
                    startRestartGroup.endReplaceGroup(false);
                    Preconditions.noWhenBranchMatched();
                    return;
                }
                startRestartGroup.startReplaceGroup(2109387756);
                drawRadialBar(progressStyle, density, modifier2, startRestartGroup, ((i2 >> 3) & 896) | (i2 & 14));
                startRestartGroup.endReplaceGroup(false);
            }
            ModifierState.setInsets(startRestartGroup, SizeModifiers.padding(navState3, ((SpacingTokens) startRestartGroup.consume(LocalDimens.INSTANCE)).spacingXL));
            startRestartGroup.endReplaceGroup(true);
        } else {
            startRestartGroup.skipToGroupEnd();
            navState2 = navState;
        }
        // When a scope is returned, its content is set to a block holding these arguments and
        // flags, which runs this function again.
        ScopeInvalidator scopeInvalidatorEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeInvalidatorEndRestartGroup != null) {
            scopeInvalidatorEndRestartGroup.content = new AnimatedBarBlock(progressStyle, navState2, j, modifier2, i);
        }
    }

    public static final void drawLinearBar(ProgressStyle progressStyle, Density density, Modifier2 modifier2, Composer composer, int i) {
        ComposerImpl startRestartGroup = composer.startRestartGroup(482975451);
        int i2;
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(progressStyle) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(density) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changedInstance(modifier2) ? 256 : 128;
        }
        // Over three parameters, the same-pattern here is 146 (2 + 16 + 128), and mask 147 adds
        // bit 0.
        if (startRestartGroup.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            startRestartGroup.startReplaceGroup(282945498);
            // Spacing tokens are converted to pixels with the passed density: fPx from spacingXS,
            // fPx2 from spacingM and fPx3 from spacingXL, each read inside its own replace group.
            float fPx = density.toPx(((SpacingTokens) startRestartGroup.consume(LocalDimens.INSTANCE)).spacingXS);
            startRestartGroup.endReplaceGroup(false);
            startRestartGroup.startReplaceGroup(282948345);
            float fPx2 = density.toPx(((SpacingTokens) startRestartGroup.consume(LocalDimens.INSTANCE)).spacingM);
            startRestartGroup.endReplaceGroup(false);
            startRestartGroup.startReplaceGroup(282951162);
            float fPx3 = density.toPx(((SpacingTokens) startRestartGroup.consume(LocalDimens.INSTANCE)).spacingXL);
            startRestartGroup.endReplaceGroup(false);
            // True when progressStyle was reported changed, that is, when its bits equal 4.
            boolean zChanged = (i2 & 14) == 4;
            // The non-short-circuit | runs every changed() call on each pass, so each call records
            // its current value every time.
            boolean anyChanged = startRestartGroup.changed(fPx2) | zChanged | startRestartGroup.changed(fPx) | startRestartGroup.changed(fPx3);
            Object objRememberedValue = startRestartGroup.rememberedValue();
            // The policy is rebuilt when the style or any pixel value changed, or when the
            // remembered value is Composer.Companion.INSTANCE; otherwise the earlier instance is
            // reused.
            if (anyChanged || objRememberedValue == Composer.Companion.INSTANCE) {
                objRememberedValue = new LinearBarMeasurePolicy(progressStyle, fPx2, fPx, fPx3);
                startRestartGroup.updateRememberedValue(objRememberedValue);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) objRememberedValue;
            int hash = Long.hashCode(startRestartGroup.compositeKey);
            ComposeMeasureState measureState = startRestartGroup.getMeasureState();
            NavState navStateMaterialize = ModifierMaterializer.materialize(startRestartGroup, NavState.Companion.$$INSTANCE);
            e$a constructor = ComposeKeys.Node.CONSTRUCTOR;
            if (startRestartGroup.applier == null) {
                Digests.throwNotInitialized();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Updater.set(startRestartGroup, ComposeKeys.Node.SET_MEASURE_POLICY, measurePolicy);
            Updater.set(startRestartGroup, ComposeKeys.Node.SET_DENSITY, measureState);
            Updater.setCompositeKeyHash(startRestartGroup, hash, ComposeKeys.Node.COMPOSITE_KEY);
            Updater.init(startRestartGroup, ComposeKeys.Node.INIT);
            Updater.set(startRestartGroup, ComposeKeys.Node.SET_MODIFIER, navStateMaterialize);
            // modifier2 runs as the node's content. Its slot-2 bits shift right by 6 into slot 0,
            // so 256 becomes 4 (changed).
            modifier2.invoke(startRestartGroup, (i2 >> 6) & 14);
            startRestartGroup.endReplaceGroup(true);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeInvalidator scopeInvalidatorEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeInvalidatorEndRestartGroup != null) {
            scopeInvalidatorEndRestartGroup.content = new LinearBarBlock(progressStyle, density, modifier2, i);
        }
    }

    public static final void drawRadialBar(ProgressStyle progressStyle, Density density, Modifier2 modifier2, Composer composer, int i) {
        ComposerImpl startRestartGroup = composer.startRestartGroup(-1924825143);
        int i2;
        if ((i & 6) == 0) {
            i2 = (startRestartGroup.changed(progressStyle) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= startRestartGroup.changed(density) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= startRestartGroup.changedInstance(modifier2) ? 256 : 128;
        }
        // The skip rule matches drawLinearBar: the body runs unless all three slots read same and
        // bit 0 is clear.
        if (startRestartGroup.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            startRestartGroup.startReplaceGroup(1373947175);
            // Only two spacings are used here: fPx from spacingS and fPx2 from spacingM.
            float fPx = density.toPx(((SpacingTokens) startRestartGroup.consume(LocalDimens.INSTANCE)).spacingS);
            startRestartGroup.endReplaceGroup(false);
            startRestartGroup.startReplaceGroup(1373950087);
            float fPx2 = density.toPx(((SpacingTokens) startRestartGroup.consume(LocalDimens.INSTANCE)).spacingM);
            startRestartGroup.endReplaceGroup(false);
            boolean zChanged = (i2 & 14) == 4;
            boolean anyChanged = startRestartGroup.changed(fPx2) | zChanged | startRestartGroup.changed(fPx);
            Object objRememberedValue = startRestartGroup.rememberedValue();
            // ArrangementMeasurePolicy is rebuilt when the style or either pixel value changes.
            if (anyChanged || objRememberedValue == Composer.Companion.INSTANCE) {
                objRememberedValue = new ArrangementMeasurePolicy(progressStyle, fPx2, fPx);
                startRestartGroup.updateRememberedValue(objRememberedValue);
            }
            MeasurePolicy measurePolicy = (MeasurePolicy) objRememberedValue;
            int hash = Long.hashCode(startRestartGroup.compositeKey);
            ComposeMeasureState measureState = startRestartGroup.getMeasureState();
            NavState navStateMaterialize = ModifierMaterializer.materialize(startRestartGroup, NavState.Companion.$$INSTANCE);
            e$a constructor = ComposeKeys.Node.CONSTRUCTOR;
            if (startRestartGroup.applier == null) {
                Digests.throwNotInitialized();
                throw null;
            }
            startRestartGroup.startReusableNode();
            if (startRestartGroup.inserting) {
                startRestartGroup.createNode(constructor);
            } else {
                startRestartGroup.useNode();
            }
            Updater.set(startRestartGroup, ComposeKeys.Node.SET_MEASURE_POLICY, measurePolicy);
            Updater.set(startRestartGroup, ComposeKeys.Node.SET_DENSITY, measureState);
            Updater.setCompositeKeyHash(startRestartGroup, hash, ComposeKeys.Node.COMPOSITE_KEY);
            Updater.init(startRestartGroup, ComposeKeys.Node.INIT);
            Updater.set(startRestartGroup, ComposeKeys.Node.SET_MODIFIER, navStateMaterialize);
            modifier2.invoke(startRestartGroup, (i2 >> 6) & 14);
            startRestartGroup.endReplaceGroup(true);
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeInvalidator scopeInvalidatorEndRestartGroup = startRestartGroup.endRestartGroup();
        if (scopeInvalidatorEndRestartGroup != null) {
            scopeInvalidatorEndRestartGroup.content = new RadialBarBlock(progressStyle, density, modifier2, i);
        }
    }

    /**
     * Measures each child once with constraints j. The row is as wide as the constraints' max
     * width and as tall as the tallest child, or 0 when there are no children.
     */
    public static final MeasureResult measureSpacedRow(MeasureScope measureScope, List<? extends Measurable> list, long j, int i, int i2) {
        Integer iMax;
        int i3 = 0;
        int size = list.size();
        ArrayList arrayList = new ArrayList<>(SetIterator.collectionSizeOrDefault(list));
        Iterator<? extends Measurable> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().measure(j));
        }
        Iterator it2 = arrayList.iterator();
        if (it2.hasNext()) {
            iMax = ((MeasuredSize) it2.next()).height;
            while (it2.hasNext()) {
                Integer nextHeight = ((MeasuredSize) it2.next()).height;
                if (iMax.compareTo(nextHeight) < 0) {
                    iMax = nextHeight;
                }
            }
        } else {
            iMax = null;
        }
        int maxHeight = iMax != null ? iMax.intValue() : 0;
        int maxWidth = Constraints.getMaxWidth(j);
        Iterator it3 = arrayList.iterator();
        while (it3.hasNext()) {
            i3 += ((MeasuredSize) it3.next()).width;
        }
        // size becomes the number of gaps between children. For example, three children 40, 50 and
        // 60 wide with i2 = 8 give a content width of 2 * 8 + 150 = 166 for SpacedRowLayout.
        size--;
        return measureScope.layout(maxWidth, maxHeight, EmptyMap.INSTANCE, new SpacedRowLayout(
                maxWidth,
                (size * i2) + i3,
                i,
                i2,
                arrayList));
    }

    /**
     * Children are measured and the height chosen as in measureSpacedRow, but the width is the max
     * width minus i on each side, for example 300 - 2 * 16 = 268. The child count, i, i2 and the
     * measured children go to LinearStackLayout.
     */
    public static final MeasureResult measureCenteredRow(MeasureScope measureScope, List<? extends Measurable> list, long j, int i, int i2) {
        Integer iMax;
        int size = list.size();
        ArrayList arrayList = new ArrayList<>(SetIterator.collectionSizeOrDefault(list));
        Iterator<? extends Measurable> it = list.iterator();
        while (it.hasNext()) {
            arrayList.add(it.next().measure(j));
        }
        Iterator it2 = arrayList.iterator();
        if (it2.hasNext()) {
            iMax = ((MeasuredSize) it2.next()).height;
            while (it2.hasNext()) {
                Integer nextHeight = ((MeasuredSize) it2.next()).height;
                if (iMax.compareTo(nextHeight) < 0) {
                    iMax = nextHeight;
                }
            }
        } else {
            iMax = null;
        }
        int maxHeight = iMax != null ? iMax.intValue() : 0;
        return measureScope.layout(Constraints.getMaxWidth(j) - (i * 2), maxHeight, EmptyMap.INSTANCE, new LinearStackLayout(i, size, i2, arrayList));
    }
}
