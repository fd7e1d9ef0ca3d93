/*
 * Emits a text layout node through the composer inside a restartable group. It first merges the
 * caller's change bits with the composer's own comparisons into dirty, and runs the body only when
 * an input changed; otherwise the group is skipped. The body checks the line limits, may remember
 * a TextMeasureState and may submit a remembered TextRunnable to a local executor. It then picks a
 * string or span element, chains it onto the modifier and creates or reuses the node. On exit, a
 * TextRestartScope holding the same arguments is attached so the call can be rerun.
 */
package unnamed;

import androidx.compose.ui.node.e$a;

import java.util.Arrays;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class TextKt {
    public static final void Text(String text, Modifier2 modifier, Transformation style, int overflow, boolean softWrap,
            int maxLines, int minLines, Listener listener, CacheEvent cacheEvent, int changed, int defaults) {
        // changed gives each parameter a two-bit slot inside a three-bit group: bits 1-2 for text,
        // 4-5 for modifier, 7-8 for style and so on. A zero slot leaves the comparison to the
        // composer, which writes 4<<3k for changed or 2<<3k for same into slot k.
        ComposerImpl composer = cacheEvent.start(-1040751001);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changed(style) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.changedInstance(null) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changedInt(overflow) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.changedBoolean(softWrap) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.changedInt(maxLines) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.changedInt(minLines) ? 8388608 : 4194304;
        }
        // Default bit 0x100 marks the listener slot static (0x6000000) without comparing it, and
        // the body later replaces the listener with null.
        int listenerDefault = defaults & 0x100;
        Listener currentListener;
        if (listenerDefault != 0) {
            dirty |= 0x6000000;
            currentListener = listener;
        } else {
            currentListener = listener;
            if ((changed & 0x6000000) == 0) {
                dirty |= composer.changedInstance(listener) ? 67108864 : 33554432;
            }
        }
        // Default bit 0x200 likewise marks the last slot static without a comparison.
        if ((defaults & 0x200) != 0) {
            dirty |= 0x30000000;
        } else if ((changed & 0x30000000) == 0) {
            dirty |= ((0x40000000 & changed) == 0 ? composer.changed(null) : composer.changedInstance(null)) ? 536870912 : 268435456;
        }
        // Runs the body only when an input changed or the group cannot be skipped
        if (composer.shouldExecute(dirty & 1, (0x12492493 & dirty) != 306783378)) {
            if (listenerDefault != 0) {
                currentListener = null;
            }
            // Both limits must be at least 1, and minLines must not exceed maxLines. For example,
            // minLines 3 with maxLines 2 passes the first check and fails the second.
            if (minLines <= 0 || maxLines <= 0) {
                Checks.fail("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
            }
            if (minLines > maxLines) {
                Checks.fail("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
            }
            PtMeasureState ptMeasureState = (PtMeasureState) composer.consume(LocalDensity.key);
            Object empty = CacheEvent.Companion.EMPTY;
            Listener savedListener;
            TextMeasureState state;
            // With a measure state present, its own keyed group remembers a DensityProvider,
            // recreated when ptMeasureState changes identity. It also keeps a TextMeasureState,
            // rebuilt whenever the saved long, ptMeasureState or the data set's packedValue
            // changes.
            if (ptMeasureState != null) {
                composer.startGroup(356423075);
                DataSet dataSet = (DataSet) composer.consume(DataSetLocal.key);
                Object[] inputs = new Object[1];
                inputs[0] = ptMeasureState;
                long packedValue = dataSet.packedValue;
                MeasureInput measureInput = new MeasureInput(ptMeasureState, (byte) 0);
                savedListener = currentListener;
                MeasurePolicy measurePolicy = new MeasurePolicy((byte) 0);
                SplitInstallTask splitInstallTask = new SplitInstallTask(measureInput, measurePolicy);
                boolean stateChanged = composer.changedInstance(ptMeasureState);
                Object remembered = composer.rememberedValue();
                if (stateChanged || remembered == empty) {
                    remembered = new DensityProvider(ptMeasureState, (byte) 2);
                    composer.updateValue(remembered);
                }
                Action2 action = (Action2) remembered;
                long longValue = ((Number) IntUtils.rememberSaved(Arrays.copyOf(inputs, 1), splitInstallTask, action, composer, 384)).longValue();
                boolean valuesChanged = composer.changedLong(longValue) | composer.changed(ptMeasureState) | composer.changedLong(packedValue);
                Object rememberedState = composer.rememberedValue();
                if (valuesChanged || rememberedState == empty) {
                    rememberedState = new TextMeasureState(longValue, ptMeasureState, packedValue);
                    composer.updateValue(rememberedState);
                }
                state = (TextMeasureState) rememberedState;
                composer.endGroup(false);
            } else {
                savedListener = currentListener;
                // An empty group with its own key stands in for the state path's group when no
                // measure state is available.
                composer.startGroup(356914239);
                composer.endGroup(false);
                state = null;
            }
            FontFamilyResolverFactory.Resolver resolver = (FontFamilyResolverFactory.Resolver) composer.consume(Locals.localResolver);
            // flags keeps the text slot in bits 1-3 and moves the style slot from bits 7-9 down to
            // bits 4-6 for the checks below.
            int flags = dirty & 0xe | dirty >> 3 & 0x70;
            // Hands a background task to the local executor for mid-length text on devices with at least four cores
            Executor executor = (Executor) composer.consume(AppDefaults.localExecutor);
            // Exactly one group, keyed 1254274527 or 1250991751, is opened on each of the four
            // paths below, and the endGroup after them closes it. Lengths 8 to 999 qualify, so a
            // 7-character text never schedules a task.
            if (executor != null) {
                int length = text.length();
                if (length >= 8 && length < 1000) {
                    Boolean multiCore = AppDefaults.multiCore;
                    if (multiCore == null) {
                        // The core count is read once and then cached in the shared
                        // AppDefaults.multiCore field for later calls.
                        multiCore = Runtime.getRuntime().availableProcessors() >= 4;
                        AppDefaults.multiCore = multiCore;
                    }
                    if (multiCore) {
                        composer.startGroup(1254274527);
                        LayoutDir layoutDir = (LayoutDir) composer.consume(Locals.localLayoutDir);
                        ScopeRef scopeRef = (ScopeRef) composer.consume(Locals.localScopeRef);
                        int styleFlags = flags & 0x70 ^ 0x30;
                        try {
                            // dirty never leaves the style slot at zero, so a style marked changed
                            // puts 32 in flags & 0x30 and sets styleChanged directly. A changed
                            // layout direction ordinal also sets it.
                            boolean styleChanged = (styleFlags > 32 && composer.changed(style) || (flags & 0x30) == 32) | composer.changedInt(layoutDir.ordinal());
                            boolean inputsChanged = ((flags & 0xe ^ 6) > 4 && composer.changed(text) || (flags & 6) == 4) | styleChanged | composer.changed(scopeRef) | composer.changedInstance(resolver);
                            Object task = composer.rememberedValue();
                            // The runnable is rebuilt only when text, style, layout direction,
                            // scopeRef or resolver changed; otherwise the remembered one is
                            // submitted again each time the body runs.
                            if (inputsChanged || task == empty) {
                                TextRunnable textRunnable = new TextRunnable(style, layoutDir, text, scopeRef, resolver);
                                composer.updateValue(textRunnable);
                                task = textRunnable;
                            }
                            executor.execute((Runnable) task);
                        } catch (RejectedExecutionException ignored) {
                            // a rejected background task is simply skipped
                        }
                    } else {
                        composer.startGroup(1250991751);
                    }
                } else {
                    composer.startGroup(1250991751);
                }
            } else {
                composer.startGroup(1250991751);
            }
            composer.endGroup(false);
            Modifier2 properModifier;
            // Without a measure state, the plain string goes into a StringTextElement. With one,
            // the text is wrapped in a TextSpan and a StatefulTextElement is chained after
            // state.modifier.
            if (state == null) {
                composer.startGroup(357875859);
                composer.endGroup(false);
                properModifier = modifier.then(new StringTextElement(text, style, resolver, overflow, softWrap, maxLines, minLines, currentListener = savedListener));
            } else {
                currentListener = savedListener;
                composer.startGroup(357232113);
                TextSpan textSpan = new TextSpan(text);
                FontFamilyResolverFactory.Resolver resolver2 = (FontFamilyResolverFactory.Resolver) composer.consume(Locals.localResolver);
                if (state == null) {
                    SpanTextElement spanElement = new SpanTextElement(textSpan, style, resolver2, overflow, softWrap, maxLines, minLines, currentListener);
                    properModifier = modifier.then(Modifier2.Companion.INSTANCE).then(spanElement);
                } else {
                    StatefulTextElement properModifierElement = new StatefulTextElement(textSpan, style, resolver2, overflow, softWrap, maxLines, minLines, state, currentListener);
                    properModifier = modifier.then(state.modifier).then(properModifierElement);
                }
                composer.endGroup(false);
            }
            // The node receives the composer's compound key hash and the modifier resolved against
            // the composer.
            int keyHash = Long.hashCode(composer.compoundKey);
            Modifier2 modifierB = ModifierUtils.resolve(composer, properModifier);
            MeasureState measureState = composer.measureState();
            e$a constructor = ComposeKeys.Companion.constructor;
            if (composer.applier == null) {
                FeedbackPreferences.fail();
                throw null;
            }
            composer.validateApplier();
            // While inserting, a new node is built from the constructor; on recomposition the
            // existing node is reused and only updated by the setters below.
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useExistingNode();
            }
            // The setters run in a fixed order: policy, locals, update hook, modifier, then key
            // hash. endGroup(true) then closes the node group.
            ParcelWriter.update(composer, ComposeKeys.Companion.policySetter, EmptyLayoutPolicy.INSTANCE);
            ParcelWriter.update(composer, ComposeKeys.Companion.localsSetter, measureState);
            ParcelWriter.apply(composer, ComposeKeys.Companion.updateHook);
            ParcelWriter.update(composer, ComposeKeys.Companion.modifierSetter, modifierB);
            ParcelWriter.updateKeyHash(composer, keyHash, ComposeKeys.Companion.keyHashSetter);
            composer.endGroup(true);
        } else {
            // Skipping leaves the previous node and its remembered values untouched.
            composer.skipToGroupEnd();
        }
        // The restart block captures currentListener. It is null only when the body ran with
        // default bit 0x100; when the body was skipped, it is the listener argument.
        ScopeInvalidator gi = composer.endRestartGroup();
        if (gi != null) {
            gi.block = new TextRestartScope(text, modifier, style, overflow, softWrap, maxLines, minLines, currentListener, changed, defaults);
        }
    }
}
