/*
 * Two Compose-style functions follow the same restartable-group protocol. Each one opens a restart
 * group and folds per-argument change checks into a dirty bit mask. It runs its body only when
 * that mask reports a change or a forced pass, and otherwise skips to the group end. StatusIcon
 * draws a 20-unit tinted icon when it is given an icon resource. InfoCard resolves omitted
 * parameters, remembers interaction state and effects, and picks colors and padding by card
 * variant. It then chains width, background, shadow, clip and click modifiers and hands the
 * content to Card.render. Both functions finish by storing a restart lambda that replays the call
 * with the original arguments.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class StatusIconKt {
    public static final void StatusIcon(long tint, Integer iconRes, CacheEvent composer, int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(-1275815096);
        // Each argument owns a three-bit slot above bit 0: 2/4 for tint, 16/32 for iconRes and
        // 128/256 for the constant false, with the lower value meaning unchanged and the higher
        // changed; the caller's bits in changed are kept as given.
        int dirty = (composerImpl.changedLong(tint) ? 4 : 2) | changed | (composerImpl.changed(iconRes) ? 32 : 16)
                | (composerImpl.changedBoolean(false) ? 256 : 128);
        // 146 is 2|16|128, the three unchanged values, so the second argument is false only when
        // every slot reads unchanged and bit 0 is clear; any change or a set bit 0 lets the body
        // run.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            if (iconRes != null) {
                composerImpl.startGroup(-1641775969);
                // (dirty >> 3) & 14 moves the iconRes slot down to bits 1-3 for painterResource,
                // and (dirty << 9) & 7168 moves the tint slot up to bits 10-12 of Icon's mask.
                IconComposables.Icon(IconPainter.painterResource(iconRes, composerImpl, (dirty >> 3) & 14),
                        SizeModifiers.size(Modifier2.Companion.INSTANCE, 20.0f), tint, composerImpl,
                        440 | ((dirty << 9) & 7168), 0);
                composerImpl.endGroup(false);
            } else {
                // The null branch still opens and closes its own keyed group, so the two branches
                // never share a group.
                composerImpl.startGroup(-1641596262);
                composerImpl.endGroup(false);
            }
            composerImpl.startGroup(-1641396870);
            composerImpl.endGroup(false);
        } else {
            composerImpl.skipToGroupEnd();
        }
        // When an invalidator is returned, the stored lambda re-invokes StatusIcon alone with the
        // same tint, icon and caller flags.
        ScopeInvalidator invalidator = composerImpl.endRestartGroup();
        if (invalidator != null) {
            invalidator.content = new StatusIconRestart(tint, iconRes, changed);
        }
    }

    public static final void InfoCard(String text, Modifier2 modifier, CardVariant cardVariant, boolean enabled,
            int maxLines, Integer icon, float minWidth, Action2 onClick, CacheEvent composer, int changed,
            int defaults) {
        ComposerImpl composerImpl = composer.startRestartGroup(-1258178914);
        // Bit flags recording which parameters changed since the last composition
        int dirty = changed | (composerImpl.changed(text) ? 4 : 2);
        // Bits 16 and 32 of changed mean the caller already reported the modifier's state, so the
        // modifier is compared only when both bits are clear.
        if ((changed & 48) == 0) {
            dirty |= composerImpl.changed(modifier) ? 32 : 16;
        }
        // Each set bit in defaults marks an omitted parameter: 8 for enabled, 32 for maxLines, 64
        // for icon, 128 for the constant-false slot and 256 for minWidth. An omitted slot is
        // filled with both bits (3072, 1572864, 12582912) instead of being compared.
        int enabledDefault = defaults & 8;
        if (enabledDefault != 0) {
            dirty |= 3072;
        } else {
            dirty |= composerImpl.changedBoolean(enabled) ? 2048 : 1024;
        }
        dirty |= 24576;
        // maxLines is compared only when the caller passed it; an omitted maxLines is recorded as
        // unchanged (65536).
        if ((defaults & 32) == 0 && composerImpl.changedInt(maxLines)) {
            dirty |= 131072;
        } else {
            dirty |= 65536;
        }
        int iconDefault = defaults & 64;
        if (iconDefault != 0) {
            dirty |= 1572864;
        } else {
            dirty |= composerImpl.changed(icon) ? 1048576 : 524288;
        }
        dirty |= ((defaults & 128) != 0 ? 12582912 : composerImpl.changedBoolean(false) ? 8388608 : 4194304)
                | 100663296 | (composerImpl.changedInstance(onClick) ? 536870912 : 268435456);
        // This is the same skip test as in StatusIcon, widened to every slot of this mask, so the
        // body is skipped only when all slots read unchanged and bit 0 is clear.
        if (composerImpl.shouldExecute(dirty & 1, (306783379 & dirty) != 306783378)) {
            composerImpl.startDefaults();
            // With bit 0 of changed set and the stored defaults still valid, the defaults pass is
            // skipped and the parameters keep their passed values; otherwise omitted ones become
            // enabled true, maxLines 3, icon null and minWidth 88.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if ((defaults & 32) != 0) {
                    // Clearing bits 16-18 (~458752) empties the maxLines slot, because a defaulted
                    // maxLines carries no comparison result.
                    dirty &= -458753;
                }
            } else {
                if (enabledDefault != 0) {
                    enabled = true;
                }
                if ((defaults & 32) != 0) {
                    dirty &= -458753;
                    maxLines = 3;
                }
                if (iconDefault != 0) {
                    icon = null;
                }
                if ((defaults & 256) != 0) {
                    minWidth = 88.0f;
                }
            }
            composerImpl.endDefaults();
            // Remembered values are read back in call order, so this sequence of rememberedValue
            // calls must stay the same on every pass; EMPTY marks a slot that is being filled for
            // the first time.
            Object holderValue = composerImpl.rememberedValue();
            Object empty = CacheEvent.Companion.EMPTY;
            if (holderValue == empty) {
                holderValue = new StateHolder();
                composerImpl.updateRememberedValue(holderValue);
            }
            // This one holder is the key of both launched effects and is also passed to the
            // clickable surface and the outer wrapper.
            StateOwner2 stateHolder = (StateOwner2) holderValue;
            Object pressedValue = composerImpl.rememberedValue();
            if (pressedValue == empty) {
                pressedValue = BundleKt.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(pressedValue);
            }
            // This first flag is handed to IsPressedStateCollector and later to the content lambda
            // passed to Card.render.
            MutableState mutableState = (MutableState) pressedValue;
            Object pressedCollector = composerImpl.rememberedValue();
            if (pressedCollector == empty) {
                pressedCollector = new IsPressedStateCollector(stateHolder, mutableState, null);
                composerImpl.updateRememberedValue(pressedCollector);
            }
            EffectRunner.launchEffect(composerImpl, (Function2) pressedCollector, stateHolder);
            Object secondValue = composerImpl.rememberedValue();
            if (secondValue == empty) {
                secondValue = BundleKt.mutableStateOf(Boolean.FALSE);
                composerImpl.updateRememberedValue(secondValue);
            }
            // This second flag, handed to DataSourceEffect, switches on the 8-unit shadow and the
            // border spec further down.
            MutableState mutableState2 = (MutableState) secondValue;
            Object secondCollector = composerImpl.rememberedValue();
            if (secondCollector == empty) {
                secondCollector = new DataSourceEffect(stateHolder, mutableState2, null);
                composerImpl.updateRememberedValue(secondCollector);
            }
            EffectRunner.launchEffect(composerImpl, (Function2) secondCollector, stateHolder);
            // Ordinals 0, 1 and 2 each build padding and ButtonColors from the theme; any other
            // ordinal closes an empty group, calls noBranchMatched and returns.
            int ordinal = cardVariant.ordinal();
            MutableState mutableState3;
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        composerImpl.startGroup(2070860126);
                        composerImpl.endGroup(false);
                        ErrorLog.noBranchMatched();
                        return;
                    }
                    // Ordinal 2 keeps a transparent container and an unspecified third color, so
                    // only the second color follows enabled.
                    composerImpl.startGroup(2070871497);
                    ColorScheme colorScheme = (ColorScheme) composerImpl.consume(LocalColors.LOCAL);
                    PaddingValues padding = VisibilityUtils.paddingOf(0.0f,
                            ((SpacingTokens) composerImpl.consume(LocalDimens.LOCAL)).spacingSmall, 1);
                    ContentColor contentColor = ((TypographyProvider) composerImpl.consume(Defaults3.LOCAL)).contentColor;
                    // ((dirty >> 9) & 14) moves the enabled slot to bits 1-3. A value of 4
                    // (changed) forces a rebuild, 2 (unchanged) and 6 (omitted) do not, and 0 asks
                    // changedBoolean. For example 0 ^ 6 = 6 > 4 triggers the comparison, while 2 ^
                    // 6 = 4 does not.
                    boolean colorsChanged = ((((dirty >> 9) & 14) ^ 6) > 4 && composerImpl.changedBoolean(enabled))
                            || (((dirty >> 9) & 14) & 6) == 4;
                    Object contentValue = composerImpl.rememberedValue();
                    // The style state is rebuilt only on first composition or when the enabled
                    // check above fires.
                    if (colorsChanged || contentValue == empty) {
                        long shadow = colorScheme.shadow;
                        ButtonColors buttonColors = new ButtonColors(BuildInfo.TRANSPARENT,
                                enabled ? colorScheme.accent : colorScheme.border, BuildInfo.UNSPECIFIED, shadow, shadow);
                        contentValue = BundleKt.mutableStateOf(new ButtonContent(padding, buttonColors, contentColor));
                        composerImpl.updateRememberedValue(contentValue);
                    }
                    mutableState3 = (MutableState) contentValue;
                    composerImpl.endGroup(false);
                } else {
                    // Ordinal 1 pads with medium horizontal and small vertical spacing, and uses
                    // an overlay container when enabled and the surface color when not.
                    composerImpl.startGroup(2070867151);
                    ColorScheme colorScheme2 = (ColorScheme) composerImpl.consume(LocalColors.LOCAL);
                    float spacingSmall = ((SpacingTokens) composerImpl.consume(LocalDimens.LOCAL)).spacingSmall;
                    float spacingMedium = ((SpacingTokens) composerImpl.consume(LocalDimens.LOCAL)).spacingMedium;
                    PaddingValues paddingValues = new PaddingValues(spacingMedium, spacingSmall, spacingMedium, spacingSmall);
                    ContentColor contentColor2 = ((TypographyProvider) composerImpl.consume(Defaults3.LOCAL)).contentColor;
                    boolean colorsChanged = ((((dirty >> 9) & 14) ^ 6) > 4 && composerImpl.changedBoolean(enabled))
                            || (((dirty >> 9) & 14) & 6) == 4;
                    Object contentValue = composerImpl.rememberedValue();
                    if (colorsChanged || contentValue == empty) {
                        long secondaryIconOverlay = enabled ? colorScheme2.secondaryIconOverlay : colorScheme2.surface;
                        long textPrimary = colorScheme2.textPrimary;
                        long secondaryTextPrimary = colorScheme2.secondaryTextPrimary;
                        long shadow = colorScheme2.shadow;
                        ButtonColors buttonColors2 = new ButtonColors(secondaryIconOverlay,
                                enabled ? colorScheme2.accent : colorScheme2.border, textPrimary, secondaryTextPrimary, shadow);
                        contentValue = BundleKt.mutableStateOf(new ButtonContent(paddingValues, buttonColors2, contentColor2));
                        composerImpl.updateRememberedValue(contentValue);
                    }
                    mutableState3 = (MutableState) contentValue;
                    composerImpl.endGroup(false);
                }
            } else {
                // Ordinal 0 fills with accent when enabled and surface otherwise, and takes a
                // third color blended from overlay and accent.
                composerImpl.startGroup(2070862024);
                ColorScheme colorScheme4 = (ColorScheme) composerImpl.consume(LocalColors.LOCAL);
                float spacingSmall = ((SpacingTokens) composerImpl.consume(LocalDimens.LOCAL)).spacingSmall;
                float spacingMedium = ((SpacingTokens) composerImpl.consume(LocalDimens.LOCAL)).spacingMedium;
                PaddingValues paddingValues3 = new PaddingValues(spacingMedium, spacingSmall, spacingMedium, spacingSmall);
                ContentColor contentColor4 = ((TypographyProvider) composerImpl.consume(Defaults3.LOCAL)).contentColor;
                boolean colorsChanged = ((((dirty >> 9) & 14) ^ 6) > 4 && composerImpl.changedBoolean(enabled))
                        || (((dirty >> 9) & 14) & 6) == 4;
                Object contentValue = composerImpl.rememberedValue();
                if (colorsChanged || contentValue == empty) {
                    long containerColor = enabled ? colorScheme4.accent : colorScheme4.surface;
                    long blended = ColorMath.blend(colorScheme4.overlay, colorScheme4.accent);
                    long shadow = colorScheme4.shadow;
                    ButtonColors buttonColors4 = new ButtonColors(containerColor,
                            enabled ? colorScheme4.accentVariant : colorScheme4.border, blended, shadow, shadow);
                    contentValue = BundleKt.mutableStateOf(new ButtonContent(paddingValues3, buttonColors4, contentColor4));
                    composerImpl.updateRememberedValue(contentValue);
                }
                mutableState3 = (MutableState) contentValue;
                composerImpl.endGroup(false);
            }
            Modifier2 widthModifier = SizeModifiers.widthIn(minWidth, Float.NaN);
            Modifier2.Companion companion = Modifier2.Companion.INSTANCE;
            Modifier2 backgroundModifier;
            // A disabled card gets its container background and an extra block modifier. The
            // block is remembered once and reused.
            if (!enabled) {
                composerImpl.startGroup(18167657);
                Modifier2 disabledBackground = BackgroundModifiers.background(companion, ((ButtonContent) mutableState3.getValue()).colors.containerColor,
                        ((ButtonContent) mutableState3.getValue()).contentColor);
                Object blockValue = composerImpl.rememberedValue();
                if (blockValue == empty) {
                    blockValue = new ModifierLambdas((byte) 1);
                    composerImpl.updateRememberedValue(blockValue);
                }
                ModifierBlock block = (ModifierBlock) blockValue;
                AtomicInteger counter = IdGenerator.COUNTER;
                BlockModifier blockModifier = new BlockModifier(block);
                composerImpl.endGroup(false);
                backgroundModifier = widthModifier.then(disabledBackground).then(blockModifier);
            } else {
                backgroundModifier = widthModifier.then(companion);
            }
            Modifier2 shadowModifier;
            // The shadow is added only while the second flag is true; otherwise chaining the empty
            // companion leaves the modifier as it was.
            if ((Boolean) mutableState2.getValue()) {
                composerImpl.startGroup(123312866);
                Modifier2 shadow = ShadowModifiers.shadow(companion, 8.0f, ((ButtonContent) mutableState3.getValue()).contentColor,
                        ((ButtonContent) mutableState3.getValue()).colors.shadowColor,
                        ((ButtonContent) mutableState3.getValue()).colors.shadowColor, 4);
                composerImpl.endGroup(false);
                shadowModifier = backgroundModifier.then(shadow);
            } else {
                shadowModifier = backgroundModifier.then(companion);
            }
            Modifier2 clipped = ClipModifiers.clip(shadowModifier, ((ButtonContent) mutableState3.getValue()).contentColor);
            // A disabled card passes a null interaction holder and a null border stroke to
            // clickable.
            StateOwner2 stateOwner2 = enabled ? stateHolder : null;
            BorderStroke borderStroke;
            if (enabled) {
                composerImpl.startGroup(2070900615);
                long containerColor = ((ButtonContent) mutableState3.getValue()).colors.containerColor;
                long highlightColor = ((ButtonContent) mutableState3.getValue()).colors.highlightColor;
                long outlineColor;
                // TERTIARY is the only variant whose outline is forced to transparent; the stroke
                // width comes from spacingSmall.
                if (cardVariant == CardVariant.TERTIARY) {
                    outlineColor = BuildInfo.TRANSPARENT;
                } else {
                    outlineColor = ((ButtonContent) mutableState3.getValue()).colors.outlineColor;
                }
                long shadowColor = ((ButtonContent) mutableState3.getValue()).colors.shadowColor;
                float width = ((SpacingTokens) composerImpl.consume(LocalDimens.LOCAL)).spacingSmall;
                BorderWidth borderWidth = new BorderWidth(width);
                borderStroke = new BorderStroke(containerColor, highlightColor, outlineColor, shadowColor, borderWidth);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startGroup(-226145121);
                composerImpl.endGroup(false);
                borderStroke = null;
            }
            ClickPlaceholderHandle clickPlaceholderHandle = new ClickPlaceholderHandle(0);
            // The click wrapper is rebuilt when the enabled slot reads changed (2048 in bits
            // 10-12) or the onClick slot reads changed (536870912 in bits 28-30); the
            // non-short-circuit | evaluates both tests.
            boolean clickChanged = ((dirty & 7168) == 2048) | ((dirty & 1879048192) == 536870912);
            Object clickValue = composerImpl.rememberedValue();
            if (clickChanged || clickValue == empty) {
                // ConditionalInvoker receives both enabled and onClick, which is why a change to
                // either one rebuilds it.
                clickValue = new ConditionalInvoker(enabled, onClick);
                composerImpl.updateRememberedValue(clickValue);
            }
            Modifier2 cardModifier = modifier.then(Wrapper.wrap(
                    Surface2.clickable(clipped, stateOwner2, borderStroke, clickPlaceholderHandle, (Action2) clickValue, 12),
                    stateHolder, Elevation.of(3, ((ColorScheme) composerImpl.consume(LocalColors.LOCAL)).border)));
            ContentColorValue contentColorValue = ((ButtonContent) mutableState3.getValue()).contentColor;
            long transparent = BuildInfo.TRANSPARENT;
            BorderSpec borderSpec;
            // While the second flag is set, the card gets a border spec built from the theme
            // background; otherwise the spec is null.
            if ((Boolean) mutableState2.getValue()) {
                composerImpl.startGroup(2070929278);
                long background = ((ColorScheme) composerImpl.consume(LocalColors.LOCAL)).background;
                ColorFilter colorFilter = new ColorFilter(background);
                borderSpec = new BorderSpec(colorFilter);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startGroup(-225603489);
                composerImpl.endGroup(false);
                borderSpec = null;
            }
            // The content lambda is remembered under its own key and receives the variant,
            // maxLines, icon, text, the first flag and the resolved style state.
            Card.render(cardModifier, contentColorValue, transparent, 0L, borderSpec, 0.0f,
                    ComposableLambda.remember(-1676655134,
                            new ContentLambdaImpl(cardVariant, maxLines, icon, text, mutableState, mutableState3), composerImpl),
                    composerImpl, 1573248, 40);
        } else {
            composerImpl.skipToGroupEnd();
        }
        ScopeInvalidator invalidator = composerImpl.endRestartGroup();
        if (invalidator != null) {
            // The restart lambda stores changed and defaults rather than dirty, so a replay redoes
            // every comparison and reapplies defaults.
            invalidator.content = new InfoCardRestart(text, modifier, cardVariant, enabled, maxLines, icon, minWidth,
                    onClick, changed, defaults);
        }
    }
}
