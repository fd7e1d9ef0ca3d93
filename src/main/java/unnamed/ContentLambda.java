/*
 * One BinaryFunction class holds three composable bodies, and the kind byte picks one of them.
 * Kind 0 emits a full-width column with a title text, an optional subtitle and a spaced element.
 * Kind 1 remembers a ContainerAction and shows a ContainerBox. Any other kind renders one
 * preference row from an IconPreference. Each body takes a Composer and an int of change flags,
 * then either composes or skips to its group end. The captured object must match the kind, because
 * each branch casts it without checking.
 */
package unnamed;

import androidx.compose.ui.node.e$a;

import de.zalriza.android.adc.preferences.screen.IconPreference;

public final class ContentLambda implements BinaryFunction {
	/**
	 * Selects the branch in invoke; every value other than 0 and 1 goes to the IconPreference
	 * branch.
	 */
	public final byte kind;
	public final Object captured;

	public ContentLambda(Object captured, byte kind) {
		this.kind = kind;
		this.captured = captured;
	}

	/**
	 * Ignores the view model argument and stores only the state, so an instance built this way
	 * runs the column branch.
	 */
	public ContentLambda(LazyStateHolderViewModel var1, MutableState var2) {
		this.kind = 0;
		this.captured = var2;
	}

	@Override
	public final Object invoke(Object arg1, Object arg2) {
		Object empty = Composer.Markers.EMPTY;
		String subtitle = null;
		switch (kind) {
			case 0: {
				ReadableState state = (ReadableState) this.captured;
				Composer composer = (Composer) arg1;
				int var3 = (Integer) arg2;

				// Passes bit 0 and whether the low two bits differ from 2. Flags 2 give (0,
				// false); flags 3 give (1, true).
				if (composer.shouldExecute(var3 & 1, (var3 & 3) != 2)) {
					FillModifier fillWidth = SizeModifiers.fillWidth;
					ColumnPolicy columnPolicy = ColumnLayouts.columnPolicy(Alignment2.Alignments.Top, composer, 0);
					int keyHash = Long.hashCode(composer.currentKeyHash());
					ComposeMeasureState locals = composer.currentLocals();
					Modifier materialized = ModifierMaterializer.materialize(composer, fillWidth);
					e$a nodeFactory = ComposeKeys.Setters.constructor;
					// Node creation needs an applier; without one the problem is reported and the
					// method leaves by exception.
					if (composer.applier() == null) {
						FeedbackPreferences.reportInvalidApplier();
						throw null;
					}
					composer.startReusableNode();
					// A new node is created only while inserting; otherwise the node already at
					// this position is reused.
					if (composer.isInserting()) {
						composer.createNode(nodeFactory);
					} else {
						composer.useNode();
					}

					// The setters run after the node is created or reused, so they apply to the
					// current node, which endNode closes before returning.
					PreferenceKeys.update(composer, ComposeKeys.Setters.setMeasurePolicy, columnPolicy);
					PreferenceKeys.update(composer, ComposeKeys.Setters.setLocals, locals);
					PreferenceKeys.updateHash(composer, keyHash, ComposeKeys.Setters.setKeyHash);
					PreferenceKeys.initialize(composer, ComposeKeys.Setters.onInit);
					PreferenceKeys.update(composer, ComposeKeys.Setters.setModifier, materialized);

					((StateFieldValue) state.getValue()).getClass();
					((StateFieldValue) state.getValue()).getClass();
					((StateFieldValue) state.getValue()).getClass();
					((StateFieldValue) state.getValue()).getClass();
					// Always false, so no subtitle is set
					if (!"".equals("")) {
						((StateFieldValue) state.getValue()).getClass();
						subtitle = "";
					}

					LocalKey dimensKey = LocalDimens.key;
					float spacingStart = ((Dimens) composer.consume(dimensKey)).spacing;
					float spacingEnd = ((Dimens) composer.consume(dimensKey)).spacing;
					Modifier.Empty companion = Modifier.Empty.INSTANCE;
					Modifier paddedModifier = CameraUtil.padding(companion, spacingStart, 0.0F, spacingEnd, 0.0F, 10).then(fillWidth);
					LocalKey colorsKey = LocalColors.key;
					long contentColor = ((AppColors) composer.consume(colorsKey)).textPrimary;
					LocalKey typographyKey = LocalTypography.key;
					TextStyle textStyle = ((AppTypography) composer.consume(typographyKey)).titleStyle;
					// The title is drawn from an empty string in the primary text color and title
					// style, padded by the Dimens spacing on both sides.
					TextComposables.text("", paddedModifier, contentColor, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 65016);
					// Both paths open and close a group with distinct keys, so the slot layout
					// stays stable whether or not a subtitle is shown.
					if (subtitle == null) {
						composer.startGroup(-2082832064);
						composer.endGroup();
					} else {
						composer.startGroup(-2082832063);
						Modifier subtitleModifier = CameraUtil.padding(companion, ((Dimens) composer.consume(dimensKey)).spacing, 0.0F, ((Dimens) composer.consume(dimensKey)).spacing, 0.0F, 10).then(fillWidth);
						long subtitleColor = ((AppColors) composer.consume(colorsKey)).textSecondary;
						TextStyle subtitleStyle = ((AppTypography) composer.consume(typographyKey)).bodyStyle;
						TextComposables.text(subtitle, subtitleModifier, subtitleColor, 0L, 0L, new TextAlignment(3), 0L, 0, false, 0, 0, subtitleStyle, composer, 0, 0, 65016);
						composer.endGroup();
					}

					((StateFieldValue) state.getValue()).getClass();
					composer.startGroup(-2082066859);
					// Places an element whose height equals the Dimens spacing, after the texts
					// and before the node ends.
					SystemBarsController.place(composer, CameraUtil.height(companion, ((Dimens) composer.consume(dimensKey)).spacing));
					composer.endGroup();
					composer.endNode();
				} else {
					composer.skipToGroupEnd();
				}

				return VoidResult.INSTANCE;
			}
			case 1: {
				final Action2 action = (Action2) this.captured;
				Composer composer = (Composer) arg1;
				int var2 = (Integer) arg2;
				if (composer.shouldExecute(var2 & 1, (var2 & 3) != 2)) {
					// A new ContainerAction is made only when the action changed or nothing is
					// remembered, so recompositions with the same action reuse one instance.
					boolean var4 = composer.changed(action);
					Object var5 = composer.rememberedValue();
					if (var4 || var5 == empty) {
						var5 = new ContainerAction(action, (byte) 0);
						composer.updateRememberedValue(var5);
					}

					ZeroSpacerComposable.ContainerBox((Action2) var5, null, false, ColorMath.defaultColor, composer, 24576);
				} else {
					composer.skipToGroupEnd();
				}

				return VoidResult.INSTANCE;
			}
			default: {
				IconPreference var3 = (IconPreference) this.captured;
				Composer composer = (Composer) arg1;
				int var2 = (Integer) arg2;
				if (composer.shouldExecute(var2 & 1, (var2 & 3) != 2)) {
					// String.valueOf turns a null field into the text "null" rather than failing.
					final String var4 = String.valueOf(var3.s);
					CharSequence var11 = var3.p();
					String var12;
					if (var11 != null) {
						var12 = var11.toString();
					} else {
						var12 = subtitle;
					}

					final int var6 = var3.iconResId;
					final Integer var14 = var3.iconColor;
					final boolean var7 = var3.showIcon;
					final String titleRes = var3.label;
					// changedInstance checks the preference object, so a new PreferenceAction is
					// remembered only for a different instance or on first composition.
					boolean instanceChanged = composer.changedInstance(var3);
					Object var10 = composer.rememberedValue();
					if (instanceChanged || var10 == empty) {
						var10 = new PreferenceAction(var3, (byte) 4);
						composer.updateRememberedValue(var10);
					}

					SettingsRunner.render(var4, var12, var6, var14, var7, titleRes, (Action2) var10, composer, 0);
				} else {
					composer.skipToGroupEnd();
				}

				return VoidResult.INSTANCE;
			}
		}
	}
}
