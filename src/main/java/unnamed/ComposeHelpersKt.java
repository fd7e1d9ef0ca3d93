/*
 * Two composable helpers that bind one entry, or an array of entries, into a key-to-value state
 * map, store that map in the composer's slots, run the given content under it and attach a restart
 * lambda. Both follow the same order. They open group 201, compute the new map and decide whether
 * it changed, push the old w_2 onto ChangeBits, set w_2 and K for the content, open group 202,
 * call the content, end two groups, pop w_2 back and clear K. The push and pop must stay paired
 * around the content call, or w_2 would leak from inner content to its caller.
 */
package unnamed;

public final class ComposeHelpersKt {
    /**
     * Single-entry form. The resolved value has its own slot, and comparing it with the stored
     * value decides whether the stored map can be reused.
     */
    public static final void composeWithState(ComposeEntry<?> entry, c52<? super zq0, ? super Integer, UnitValue> sayHelloContent, zq0 composer, int i) {
        ComposeValue composeValue;
        q62 composerImpl = composer.m(-149765515);
        ChangeBits parentbits = composerImpl.x;
        ComposeMeasureState parentState = composerImpl.M();
        composerImpl.v0(201, ComposeKeys.groupKey);
        // When the slot equals zq0.a.a there is no stored value yet, so resolve receives null.
        Object nextSlot = composerImpl.f();
        if (dn2.a(nextSlot, zq0.a.a)) {
            composeValue = null;
        } else {
            nextSlot.getClass();
            composeValue = (ComposeValue) nextSlot;
        }
        ComposeKey composeKey = entry.key;
        ComposeValue resolvedValue = composeKey.resolve(entry, composeValue);
        boolean unchanged = resolvedValue.equals(composeValue);
        boolean stateChanged = false;
        // A receives the value only when it differs from the one read from the slot.
        if (!unchanged) {
            composerImpl.A(resolvedValue);
        }
        // When S is set there is no stored map to compare with. The entry is added unless the map
        // already has the key and forceUpdate is false, and stateChanged stays false.
        if (composerImpl.S) {
            if (entry.forceUpdate || !parentState.containsKey(composeKey)) {
                parentState = parentState.put(composeKey, resolvedValue);
            }
            composerImpl.J = true;
        } else {
            cb5 slotTable = composerImpl.G;
            Object readAt = slotTable.b(slotTable.b, slotTable.g);
            readAt.getClass();
            ComposeMeasureState composeMeasureState = (ComposeMeasureState) readAt;
            // The stored map is kept when c0() holds and the value is unchanged, or when the
            // parent map already has the key and the entry does not force an update. Otherwise the
            // key is put into the parent map.
            if ((composerImpl.c0() && unchanged) || (!entry.forceUpdate && parentState.containsKey(composeKey))) {
                // This condition reduces to !w_2, so the stored map replaces parentState only
                // while w_2 is clear.
                if ((unchanged && !composerImpl.w_2) || !composerImpl.w_2) {
                    parentState = composeMeasureState;
                }
            } else {
                parentState = parentState.put(composeKey, resolvedValue);
            }
            // The comparison is by identity. Any put that returns a new map object counts as a
            // change, and y_2 forces a change regardless.
            stateChanged = composerImpl.y_2 ? true : composeMeasureState != parentState ? true : stateChanged;
        }
        // l0 is skipped whenever S is set, even if stateChanged were true.
        if (stateChanged && !composerImpl.S) {
            composerImpl.l0(parentState);
        }
        parentbits.push(composerImpl.w_2 ? 1 : 0);
        composerImpl.w_2 = stateChanged;
        composerImpl.K = parentState;
        composerImpl.t0(202, 0, ComposeKeys.updateKey, parentState);
        // The caller's bits are shifted right by 3 and masked to bits 1 to 3. For example, i =
        // 0x70 gives 0x70 >> 3 = 0xE, and 0xE & 14 = 14.
        sayHelloContent.E(composerImpl, (i >> 3) & 14);
        composerImpl.R(false);
        composerImpl.R(false);
        composerImpl.w_2 = parentbits.pop() != 0;
        composerImpl.K = null;
        ScopeInvalidator endRestartGroup = composerImpl.T();
        if (endRestartGroup != null) {
            // The lambda keeps the same entry, content and bits that this call received.
            endRestartGroup.content = new ComposeWithStateLambda(entry, sayHelloContent, i);
        }
    }

    /**
     * Array form. The entries are merged into one provided map, the parent map is copied into a
     * builder with the provided map added on top, and both the combined and the provided map are
     * written under group 204.
     */
    public static final void composeWithStates(ComposeEntry<?>[] entries, c52<? super zq0, ? super Integer, UnitValue> sayHelloContent, zq0 composer, int i) {
        q62 composerImpl = composer.m(415205898);
        ChangeBits changedBits = composerImpl.x;
        ComposeMeasureState measureState = composerImpl.M();
        composerImpl.v0(201, ComposeKeys.groupKey);
        ComposeMeasureState newMeasureState;
        boolean changed;
        if (composerImpl.S) {
            // With S set there is no earlier provided map, so the merge starts from
            // LocalMap.EMPTY, and changed is false on this pass.
            ComposeMeasureState composeMeasureState = ScopeContextKt.merge(entries, measureState, LocalMap.EMPTY);
            LocalMap.Builder builder = measureState.builder();
            builder.putAll(composeMeasureState);
            newMeasureState = builder.build();
            composerImpl.v0(204, ComposeKeys.builderKey);
            composerImpl.f0();
            composerImpl.D0(newMeasureState);
            composerImpl.f0();
            composerImpl.D0(composeMeasureState);
            composerImpl.R(false);
            composerImpl.J = true;
            changed = false;
        } else {
            cb5 slotTable = composerImpl.G;
            // Slot 0 holds the last combined map and slot 1 the last provided map, in the same
            // order as the two D0 calls that write them.
            Object readOffset = slotTable.h(slotTable.g, 0);
            readOffset.getClass();
            ComposeMeasureState previousState = (ComposeMeasureState) readOffset;
            cb5 slotTable2 = composerImpl.G;
            Object readProvided = slotTable2.h(slotTable2.g, 1);
            readProvided.getClass();
            ComposeMeasureState previousProvided = (ComposeMeasureState) readProvided;
            ComposeMeasureState composeMeasureState2 = ScopeContextKt.merge(entries, measureState, previousProvided);
            // The maps are rebuilt and rewritten unless c0() holds, y_2 is clear and the newly
            // merged provided map equals the stored one.
            if (!composerImpl.c0() || composerImpl.y_2 || !previousProvided.equals(composeMeasureState2)) {
                LocalMap.Builder builder2 = measureState.builder();
                builder2.putAll(composeMeasureState2);
                newMeasureState = builder2.build();
                composerImpl.v0(204, ComposeKeys.builderKey);
                composerImpl.f0();
                composerImpl.D0(newMeasureState);
                composerImpl.f0();
                composerImpl.D0(composeMeasureState2);
                composerImpl.R(false);
                // Unlike the single-entry form, the change test here compares maps with dn2.a
                // instead of by identity.
                changed = composerImpl.y_2 || !dn2.a(newMeasureState, previousState);
            } else {
                // Nothing differs, so no slots are written. l_2 is advanced by G.s() and the
                // stored combined map is reused as is.
                composerImpl.l_2 += composerImpl.G.s();
                newMeasureState = previousState;
                changed = false;
            }
        }
        if (changed && !composerImpl.S) {
            composerImpl.l0(newMeasureState);
        }
        changedBits.push(composerImpl.w_2 ? 1 : 0);
        composerImpl.w_2 = changed;
        composerImpl.K = newMeasureState;
        composerImpl.t0(202, 0, ComposeKeys.updateKey, newMeasureState);
        sayHelloContent.E(composerImpl, (i >> 3) & 14);
        composerImpl.R(false);
        composerImpl.R(false);
        composerImpl.w_2 = changedBits.pop() != 0;
        composerImpl.K = null;
        ScopeInvalidator endRestartGroup = composerImpl.T();
        if (endRestartGroup != null) {
            endRestartGroup.content = new ComposeWithStatesLambda(entries, sayHelloContent, i, (byte) 1);
        }
    }
}
