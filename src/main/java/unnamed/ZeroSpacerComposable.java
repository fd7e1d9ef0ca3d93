/*
 * Composable that draws a centered, clickable box and renders content inside it with the current
 * content alpha provided again. It stores its arguments with the restart scope so the group can be
 * run again with the same inputs.
 */
package unnamed;

import androidx.compose.ui.node.e$a;

public final class ZeroSpacerComposable {
    public static final void ContainerBox(Action2 onClick, Modifier2 modifier, boolean enabled, ComposeContent content, CacheEvent composer, int changed) {
        ComposerImpl composerImpl = composer.startRestartGroup(1316660641);
        // When bits 6 of changed are unset, the composer is asked whether onClick changed, and bit
        // 4 or bit 2 records the answer; 0xdb0 is then always ORed in.
        int dirty = ((changed & 6) == 0 ? changed | (composerImpl.changedInstance(onClick) ? 4 : 2) : changed) | 0xdb0;
        Modifier2 restartModifier;
        // When this returns false, the group is skipped and the previous output kept.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            ButtonSize buttonSize = ButtonSizes.DEFAULT;
            // Clicks reach onClick through a minimum-size clickable area with a ripple.
            Modifier2 clickableModifier = Surface2.clickable(InteractiveSize.MIN_SIZE, null, Ripples.create(4, 0L), new ClickRole(0), onClick, 8);
            MeasurePolicy measurePolicy = BoxPolicies.boxPolicy(Alignment2.DEFAULTS.center, false);
            int keyHash = composerImpl.getCompositeKeyHash();
            ComposeMeasureState localMap = composerImpl.currentLocalMap();
            Modifier2 materialized = ModifierMaterializer.materialize(composerImpl, clickableModifier);
            ComposeKeys.COMPANION.getClass();
            e$a constructor = ComposeKeys.Setters.CONSTRUCTOR;
            if (composerImpl.applier == null) {
                FeedbackPreferences.invalidApplier();
                throw null;
            }

            composerImpl.startReusableNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(constructor);
            } else {
                composerImpl.useNode();
            }

            ParcelWriter.set(composerImpl, ComposeKeys.Setters.SET_MEASURE_POLICY, measurePolicy);
            ParcelWriter.set(composerImpl, ComposeKeys.Setters.SET_LOCAL_MAP, localMap);
            ComposeKeys.Setters.KeyHashSetter keyHashSetter = ComposeKeys.Setters.SET_KEY_HASH;
            // The key hash is written only when the node is new or the remembered hash differs.
            if (composerImpl.inserting || !Intrinsics.areEqual(composerImpl.rememberedValue(), keyHash)) {
                composerImpl.updateRememberedValue(keyHash);
                composerImpl.apply(keyHashSetter, keyHash);
            }

            ParcelWriter.set(composerImpl, ComposeKeys.Setters.SET_MODIFIER, materialized);
            composerImpl.startReplaceGroup(-1874697310);
            LocalKey contentAlpha = ContentAlphaLocals.CONTENT_ALPHA;
            // The alpha is read and provided again unchanged, so content sees the same alpha as
            // the caller.
            float alpha = ((Number) composerImpl.consume(contentAlpha)).floatValue();
            composerImpl.end(false);
            ComposeHelpersKt.provide(contentAlpha.provides(alpha), content, composerImpl, 56);
            composerImpl.end(true);
            // When the body ran, the restart is set up with an empty modifier and enabled set to
            // true.
            restartModifier = Modifier2.Empty.INSTANCE;
            enabled = true;
        } else {
            composerImpl.skipToGroupEnd();
            restartModifier = modifier;
        }

        // Null when there is no restart scope; otherwise the restarter keeps the arguments so this
        // group can be recomposed on its own.
        ScopeInvalidator invalidator = composerImpl.endRestartGroup();
        if (invalidator != null) {
            invalidator.content = new ContainerBoxRestarter(onClick, restartModifier, enabled, content, changed);
        }

    }
}
