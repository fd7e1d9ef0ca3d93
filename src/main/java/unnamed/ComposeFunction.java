/*
 * Runs one of three two-argument functions, chosen by the kind byte; target holds what each one
 * needs. Kind 0 emits the box-search screen into a Compose composer. It picks the insets padding,
 * creates or reuses a box layout node, remembers four callbacks bound to the BoxSearchState, and
 * renders BoxSearchScreen inside that node. Kind 1 renders a ComposeContent through
 * VisibilityUtils. Any other kind searches a CharSequence for the first occurrence of any string
 * in a list and returns that index and the string's length, or null.
 */
package unnamed;

import android.view.View;

import androidx.compose.ui.node.e$a;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public final class ComposeFunction implements Function2 {
    /**
     * 0 and 1 select the Compose branches; every other value selects the string search.
     */
    public final byte kind;
    public final Object target;

    public ComposeFunction(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The int argument is not stored; this overload always selects kind 1, which renders the given
     * content.
     */
    public ComposeFunction(ComposeContent composeContent, int i) {
        this.kind = 1;
        this.target = composeContent;
    }

    @Override
    public final Object invoke(Object varArgs, Object varArg) {
        Pair pair = null;
        switch (this.kind) {
            case 0: {
                BoxSearchState state = (BoxSearchState) this.target;
                CacheEvent composer = (CacheEvent) varArgs;
                int changed = (Integer) varArg;
                // The second argument is false only when the low two bits of changed are 2. When
                // shouldExecute returns false, the whole body is skipped with skipToGroupEnd.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    InsetsProvider insets;
                    // The marker exists only when edgeToEdge is true, so this tests that flag.
                    // Each branch opens its own replace group, so switching the flag replaces the
                    // group's content instead of reusing the other branch's slots.
                    if ((state.edgeToEdge.getValue().booleanValue() ? new EdgeToEdgeMarker() : null) != null) {
                        composer.startReplaceGroup(1110711774);
                        WeakHashMap<View, InsetsHolder> holders = InsetsHolder.holders;
                        SystemInsets systemInsets = InsetsHolder.Companion.current(composer).systemInsets;
                        // With edge-to-edge on, padding comes from the current system insets
                        // wrapped in LimitedInsets with argument 32; otherwise NoInsets is used.
                        insets = new LimitedInsets(systemInsets, 32);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(35831500);
                        composer.endReplaceGroup();
                        insets = new NoInsets();
                    }
                    UiModifier modifier = ComposeUtils.withInsetsPadding(UiModifier.Companion.INSTANCE, insets);
                    LayoutPolicy policy = BoxLayout.measurePolicy(ContentAlignment.Companion.DEFAULT, false);
                    int keyHash = Long.hashCode(composer.getCompositeKeyHash());
                    LocalValues locals = composer.getCurrentLocals();
                    UiModifier materialized = ModifierMaterializer.materialize(composer, modifier);
                    UiNode.companion.getClass();
                    e$a constructor = UiNode.Companion.constructor;
                    // Emitting a node needs an applier. Without one, invalidApplier is called, and
                    // if it returns, throw null raises a NullPointerException.
                    if (composer.getApplier() == null) {
                        ComposeUtils.invalidApplier();
                        throw null;
                    }
                    composer.startReusableNode();
                    // A new node is created only while inserting; on recomposition the existing
                    // node at this position is reused.
                    if (composer.isInserting()) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    // Node properties are written in a fixed order: measure policy, locals, key
                    // hash, the checkState update, then the materialized modifier.
                    ParcelWriter.update(composer, UiNode.Companion.setMeasurePolicy, policy);
                    ParcelWriter.update(composer, UiNode.Companion.setLocals, locals);
                    ParcelWriter.updateKeyHash(composer, keyHash, UiNode.Companion.setKeyHash);
                    ParcelWriter.applyUpdate(composer, UiNode.Companion.checkState);
                    ParcelWriter.update(composer, UiNode.Companion.setModifier, materialized);
                    BoxSearchViewModel viewModel = state.boxSearchViewModel;
                    // The view model must be initialized before composition; otherwise an
                    // exception names the property and nothing further is emitted.
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("boxSearchViewModel");
                        throw null;
                    }
                    BoxSearchUiState uiState = state.getUiState();
                    // Each remember block reads the next slot, so the four blocks must stay in
                    // this order. A callback is rebuilt only when state differs from the last
                    // composition or the slot still holds EMPTY; otherwise the stored instance is
                    // reused.
                    boolean stateChanged = composer.changed(state);
                    Object remembered = composer.rememberedValue();
                    Object empty = CacheEvent.Companion.EMPTY;
                    if (stateChanged || remembered == empty) {
                        remembered = new StateCallback(state, (byte) 7);
                        composer.updateRememberedValue(remembered);
                    }
                    ValueAction valueAction = (ValueAction) remembered;
                    boolean stateChanged1 = composer.changed(state);
                    Object remembered1 = composer.rememberedValue();
                    if (stateChanged1 || remembered1 == empty) {
                        remembered1 = new StateAction(state, (byte) 2);
                        composer.updateRememberedValue(remembered1);
                    }
                    Action2 stateAction = (Action2) remembered1;
                    boolean stateChanged2 = composer.changed(state);
                    Object remembered2 = composer.rememberedValue();
                    if (stateChanged2 || remembered2 == empty) {
                        remembered2 = new DeferredAction(state, (byte) 5);
                        composer.updateRememberedValue(remembered2);
                    }
                    Action2 deferredAction = (Action2) remembered2;
                    boolean stateChanged3 = composer.changed(state);
                    Object remembered3 = composer.rememberedValue();
                    // TaskAction with kind 5 falls into its default branch, which handles the end
                    // of the box-search animations for this state's fragment.
                    if (stateChanged3 || remembered3 == empty) {
                        remembered3 = new TaskAction(state, (byte) 5);
                        composer.updateRememberedValue(remembered3);
                    }
                    BoxSearchScreen.render(viewModel, uiState, valueAction, stateAction, deferredAction, (Action2) remembered3, composer, 0);
                    // Closes the node opened by startReusableNode, so everything
                    // BoxSearchScreen.render emitted above becomes its content.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.instance;
            }
            case 1:
                CacheEvent composerEvent = (CacheEvent) varArgs;
                ((Integer) varArg).getClass();
                ComposeContent content = (ComposeContent) this.target;
                // The Integer argument is only null-checked; fixed changed flags derived from 7
                // are passed instead.
                VisibilityUtils.render(content, composerEvent, IntUtils.updateChangedFlags(7));
                return UnitValue.instance;
            default:
                // Finds the first of the given strings in the sequence from the start index;
                // the result holds its index and length.
                CharSequence charSequence = (CharSequence) varArgs;
                int intValue = ((Integer) varArg).intValue();
                List<String> list = (List) this.target;
                charSequence.getClass();
                // With a single candidate, the search goes straight to indexOf from the given
                // start, without clamping it.
                if (list.size() == 1) {
                    String str = (String) CollectionHelper.first(list);
                    int n0 = StringSearchKt.indexOf(charSequence, str, intValue, false, 4);
                    if (n0 >= 0) {
                        Integer valueOf = Integer.valueOf(n0);
                        pair = new Pair<>(valueOf, str);
                    }
                } else {
                    // Multi-candidate path: a negative start is clamped to 0. Positions are then
                    // walked by the range's step up to its last value, with the range built from
                    // the start and the sequence length.
                    FrequencyRange range = new RangeCheck(intValue = intValue < 0 ? 0 : intValue, charSequence.length(), 1);
                    int i2 = range.step;
                    int i3 = range.last;
                    // Strings use String.regionMatches, an exact comparison; other CharSequences
                    // use regionMatchesImpl. Apart from that, the two loops behave alike.
                    boolean z = charSequence instanceof String;
                    Object obj;
                    if (z) {
                        if ((i2 > 0 && intValue <= i3) || (i2 < 0 && i3 <= intValue)) {
                            while (true) {
                                // At each position the candidates are tried in list order and the
                                // first match wins, so earlier entries take precedence at the same
                                // index. Example: sequence "abcab", list ["ca", "b"], start 0.
                                // Nothing matches at 0, and "b" matches at 1, giving index 1.
                                Iterator it = list.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        obj = null;
                                        break;
                                    }
                                    obj = it.next();
                                    String str2 = (String) obj;
                                    if (str2.regionMatches(0, (String) charSequence, intValue, str2.length())) {
                                        break;
                                    }
                                }
                                String str3 = (String) obj;
                                // A match stops the search; reaching the range's last position
                                // without one ends it with no result.
                                if (str3 != null) {
                                    Integer valueOf2 = Integer.valueOf(intValue);
                                    pair = new Pair<>(valueOf2, str3);
                                    break;
                                } else if (intValue == i3) {
                                    break;
                                } else {
                                    intValue += i2;
                                }
                            }
                        }
                    } else if ((i2 > 0 && intValue <= i3) || (i2 < 0 && i3 <= intValue)) {
                        while (true) {
                            Iterator it2 = list.iterator();
                            while (true) {
                                if (!it2.hasNext()) {
                                    obj = null;
                                    break;
                                }
                                obj = it2.next();
                                String str4 = (String) obj;
                                if (StringSearchKt.regionMatchesImpl(str4, 0, charSequence, intValue, str4.length(), false)) {
                                    break;
                                }
                            }
                            String str5 = (String) obj;
                            if (str5 != null) {
                                int intValue2 = intValue;
                                Integer valueOf3 = Integer.valueOf(intValue2);
                                pair = new Pair<>(valueOf3, str5);
                                break;
                            } else if (intValue == i3) {
                                break;
                            } else {
                                intValue += i2;
                            }
                        }
                    }
                }
                // The matched string is replaced by its length, so the example above returns (1,
                // 1). An empty list or no match returns null.
                if (pair != null) {
                    return new Pair<>(pair.getFirst(), Integer.valueOf(((String) pair.getSecond()).length()));
                }
                return null;
        }
    }
}
