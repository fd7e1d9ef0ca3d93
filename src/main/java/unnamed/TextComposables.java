/*
 * Builds small text rows from a shared pattern. Each function folds its arguments into a dirty bit
 * set, three bits per argument, and runs its body only when that set shows a change; otherwise it
 * calls composer.s(). On either path it then stores a restart object holding the original
 * arguments in the scope from composer.T(), if any. drawActionRow places drawText followed by
 * drawLabel in a padded, clickable column. drawLabel places text and an optional size-20 icon in a
 * row, and drawPlaceholder and drawSummary each show a single caption.
 */
package unnamed;

import androidx.compose.ui.node.e$a;

public final class TextComposables {
    /**
     * Shows str in the secondary text color and subheadline style, or a fallback string resource
     * when str is empty. The row's padding passes spacingS as the third padding value, and the
     * icon num follows the text when it is non-null. Bit 2 of defaults means num was omitted: its
     * slot is forced to 48 and num becomes null in the body.
     */
    public static final void drawLabel(String str, Integer num, CacheEvent cacheEvent, int changed, int defaults) {
        String str2 = str;
        q62 composer = cacheEvent.startGroup(451308153);
        int dirty = changed;
        Integer num2 = num;
        // When changed already carries str's bits under mask 6, they are kept; otherwise they are
        // computed here as 4 or 2.
        if ((changed & 6) == 0) {
            dirty |= composer.H(str) ? 4 : 2;
        }
        int iconDefault = defaults & 2;
        if (iconDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.H(num2) ? 32 : 16;
        }
        // 19 covers bit 0 plus str's 2 bit and num's 16 bit; the body is skipped only when dirty &
        // 19 equals 18, for example an omitted num (48) with str reading 2 and bit 0 clear.
        if (composer.y(dirty & 1, (dirty & 19) != 18)) {
            if (iconDefault != 0) {
                num2 = null;
            }
            float f = ((SpacingTokens) composer.D(LocalDimens.KEY)).spacingS;
            Modifier2 modifier2 = Modifier2.Companion.EMPTY;
            Modifier2 padded = VisibilityUtils.padding(modifier2, 0.0f, 0.0f, f, 0.0f, 11);
            AlignmentKinds.Vertical alignment = Alignment2.Alignments.CenterHorizontal;
            RowPolicy rowPolicy = RowLayout.measurePolicy(ArrangementSet.DEFAULT, alignment, composer, 54);
            int hashCode = Long.hashCode(composer.T);
            ComposeMeasureState locals = composer.M();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, padded);
            ComposeKeys.COMPANION.getClass();
            e$a nodeFactory = ComposeKeys.Keys.createNode;
            if (composer.a_5 == null) {
                FeedbackPreferences.reportInvalidApplier();
                throw null;
            }
            composer.o();
            if (composer.S) {
                composer.j(nodeFactory);
            } else {
                composer.x();
            }
            ParcelWriter.set(composer, ComposeKeys.Keys.setMeasurePolicy, rowPolicy);
            ParcelWriter.set(composer, ComposeKeys.Keys.setLocals, locals);
            ParcelWriter.setHash(composer, hashCode, ComposeKeys.Keys.setCompositeKey);
            ParcelWriter.apply(composer, ComposeKeys.Keys.afterUpdate);
            ParcelWriter.set(composer, ComposeKeys.Keys.setModifier, materialized);
            ScrollNodeElement scrollNodeElement = new ScrollNodeElement(1.0f, true);
            composer.I(1813159530);
            // An empty str is replaced by string resource 2131886368, and a null text is fetched
            // from the same resource once more.
            if (str.length() == 0) {
                str2 = StringUtils2.getString(2131886368, composer);
            }
            composer.R(false);
            if (str2 == null) {
                composer.I(-1049887636);
                str2 = StringUtils2.getString(2131886368, composer);
            } else {
                composer.I(-1049889775);
            }
            composer.R(false);
            TextBlock.render(str2, scrollNodeElement, ((ColorScheme) composer.D(LocalColors.KEY)).textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer.D(LocalTypography.KEY)).subheadline, composer, 0, 0, 65528);
            if (num2 != null) {
                composer.I(1813440080);
                Modifier2 sized = SizeModifiers.size(modifier2, 20.0f);
                // (dirty >> 3) & 14 moves num's slot down to the first-argument position for the
                // painter call; for example, 32 becomes 4.
                IconBlock.render(IconPainter.painter(num2, composer, (dirty >> 3) & 14), null, sized, null, null, 0.0f, null, composer, 440, 120);
                composer.R(false);
            } else {
                composer.I(1813623941);
                composer.R(false);
            }
            composer.R(true);
        } else {
            composer.s();
        }
        ScopeInvalidator scope = composer.T();
        if (scope != null) {
            // Captures num2, so after an omitted icon the restart holds null, while str is kept as
            // given rather than the fallback text.
            scope.content = new LabelledComposableLambda(str, num2, changed, defaults);
        }
    }

    /**
     * Shows string resource 2131886368 in the secondary color and caption style. Its only slot
     * comes from checking the constant empty string, and the body is skipped only when dirty & 3
     * equals 2.
     */
    public static final void drawPlaceholder(int changed, CacheEvent cacheEvent) {
        q62 composer = cacheEvent.startGroup(1219763580);
        int dirty = (composer.H("") ? 4 : 2) | changed;
        if (composer.y(dirty & 1, (dirty & 3) != 2)) {
            composer.I(-1741399477);
            String text = StringUtils2.getString(2131886368, composer);
            composer.R(false);
            if (text == null) {
                composer.I(-333266837);
                text = StringUtils2.getString(2131886368, composer);
            } else {
                composer.I(-333269069);
            }
            composer.R(false);
            TextBlock.render(text, null, ((ColorScheme) composer.D(LocalColors.KEY)).textSecondary, 0L, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer.D(LocalTypography.KEY)).caption, composer, 0, 0, 65530);
        } else {
            composer.s();
        }
        ScopeInvalidator scope = composer.T();
        if (scope != null) {
            scope.content = new PlaceholderRestart(changed);
        }
    }

    /**
     * Shows an empty caption in the muted text color. The two slots come from checking the
     * constant 12 and summaryItem, and summaryItem.getClass() rejects a null item up front.
     */
    public static final void drawSummary(SummaryItem summaryItem, CacheEvent cacheEvent, int changed) {
        summaryItem.getClass();
        q62 composer = cacheEvent.startGroup(-1260200555);
        int dirty = (composer.g(12) ? 4 : 2) | changed | (composer.H(summaryItem) ? 32 : 16);
        if (composer.y(dirty & 1, (dirty & 19) != 18)) {
            ThemeAccess.begin(composer);
            composer.I(1617802354);
            long color = ((ColorScheme) composer.D(LocalColors.KEY)).textMuted;
            composer.z();
            TextBlock.render("", null, color, 0L, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer.D(LocalTypography.KEY)).caption, composer, 0, 0, 65530);
        } else {
            composer.s();
        }
        ScopeInvalidator scope = composer.T();
        if (scope != null) {
            scope.content = new SummaryRestart(summaryItem, changed, (byte) 2);
        }
    }

    /**
     * Lays out a clickable column built on SizeModifiers.FILL and padded with spacingM and
     * spacingS, holding str as body text followed by the label for num. The click is enabled only
     * when an action is present. Bits 4 and 8 of defaults mark num and action2 as omitted, forcing
     * their slots to 384 and 3072 and nulling them in the body.
     */
    public static final void drawActionRow(String str, Integer num, Action2 action2, CacheEvent cacheEvent, int changed, int defaults) {
        str.getClass();
        q62 composer = cacheEvent.startGroup(1994238460);
        int dirty = changed | (composer.H(str) ? 4 : 2) | (composer.H("") ? 32 : 16);
        int iconDefault = defaults & 4;
        Integer num2 = num;
        if (iconDefault != 0) {
            dirty |= 384;
        } else {
            dirty |= composer.H(num) ? 256 : 128;
        }
        int actionDefault = defaults & 8;
        Action2 action22 = action2;
        if (actionDefault != 0) {
            dirty |= 3072;
        } else {
            dirty |= composer.i(action2) ? 2048 : 1024;
        }
        // 1171 is bit 0 plus the 2, 16, 128 and 1024 bits of the four slots; only 1170, where all
        // four read those values with bit 0 clear, skips the body.
        if (composer.y(dirty & 1, (dirty & 1171) != 1170)) {
            if (iconDefault != 0) {
                num2 = null;
            }
            if (actionDefault != 0) {
                action22 = null;
            }
            FillModifier fill = SizeModifiers.FILL;
            boolean z = action22 != null;
            // 7168 masks action2's slot. The ActionLambda is rebuilt only when that slot reads
            // exactly 2048 or nothing is remembered yet, so an omitted action (3072) keeps the
            // stored one.
            boolean actionChanged = (dirty & 7168) == 2048;
            Object remembered = composer.f();
            if (actionChanged || remembered == CacheEvent.Markers.EMPTY) {
                remembered = new ActionLambda(action22, (byte) 1);
                composer.A(remembered);
            }
            Modifier2 clickable = Surface2.clickable(fill, z, (Action2) remembered, 14);
            ButtonSize buttonSize = LocalDimens.KEY;
            Modifier2 padded = VisibilityUtils.paddingSymmetric(clickable, ((SpacingTokens) composer.D(buttonSize)).spacingM, ((SpacingTokens) composer.D(buttonSize)).spacingS);
            ColumnPolicy columnPolicy = ColumnLayout.measurePolicy(Alignment2.Alignments.Top, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            ComposeMeasureState locals = composer.M();
            Modifier2 materialized = ModifierMaterializer.materialize(composer, padded);
            ComposeKeys.COMPANION.getClass();
            e$a nodeFactory = ComposeKeys.Keys.createNode;
            if (composer.a_5 == null) {
                FeedbackPreferences.reportInvalidApplier();
                throw null;
            }
            composer.o();
            if (composer.S) {
                composer.j(nodeFactory);
            } else {
                composer.x();
            }
            ParcelWriter.set(composer, ComposeKeys.Keys.setMeasurePolicy, columnPolicy);
            ParcelWriter.set(composer, ComposeKeys.Keys.setLocals, locals);
            ParcelWriter.setHash(composer, hashCode, ComposeKeys.Keys.setCompositeKey);
            ParcelWriter.apply(composer, ComposeKeys.Keys.afterUpdate);
            ParcelWriter.set(composer, ComposeKeys.Keys.setModifier, materialized);
            drawText(str, (Modifier2) null, composer, dirty & 14, 2);
            // (dirty >> 3) & 126 hands the empty-string and num slots to drawLabel's first two
            // slots; for example, an omitted num's 384 becomes 48, so drawLabel skips its own
            // check. Because the text passed is empty, drawLabel shows its fallback string.
            drawLabel("", num2, composer, (dirty >> 3) & 126, 0);
            composer.R(true);
        } else {
            composer.s();
        }
        ScopeInvalidator scope = composer.T();
        if (scope != null) {
            scope.content = new ActionRowRestart(str, num2, action22, changed, defaults);
        }
    }

    /**
     * Shows str in the primary text color and body style. Bit 2 of defaults marks modifier2 as
     * omitted, forcing its slot to 48 and using Modifier2.Companion.EMPTY. dirty & 126 passes both
     * slots on to TextBlock.render.
     */
    public static final void drawText(String str, Modifier2 modifier2, CacheEvent cacheEvent, int changed, int defaults) {
        str.getClass();
        q62 composer = cacheEvent.startGroup(-175759407);
        int dirty = changed;
        if ((changed & 6) == 0) {
            dirty |= composer.H(str) ? 4 : 2;
        }
        int modifierDefault = defaults & 2;
        Modifier2 modifier22 = modifier2;
        if (modifierDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.H(modifier22) ? 32 : 16;
        }
        if (composer.y(dirty & 1, (dirty & 19) != 18)) {
            if (modifierDefault != 0) {
                modifier22 = Modifier2.Companion.EMPTY;
            }
            TextBlock.render(str, modifier22, ((ColorScheme) composer.D(LocalColors.KEY)).textPrimary, 0L, 0L, null, 0L, 0, false, 0, 0, ((AppTypography) composer.D(LocalTypography.KEY)).body, composer, dirty & 126, 0, 65528);
        } else {
            composer.s();
        }
        ScopeInvalidator scope = composer.T();
        if (scope != null) {
            // The restart holds modifier22, which is EMPTY when the modifier was omitted.
            scope.content = new ParameterizedContent(str, modifier22, changed, defaults);
        }
    }
}
