/*
 * Scope record that forwards invalidation to its Owner and keeps per-scope data. That data covers
 * dependency and invalidation tables, an anchor into a slot table, content, flag bits and a
 * composition count. onInvalidated and invalidate delegate to the owner only while one is set.
 * After release clears the owner, onInvalidated returns IGNORED and invalidate does nothing.
 * OwnerUpdater reassigns owners by finding scopes in a SlotStorage through their anchors.
 */
package unnamed;

import java.util.List;

/** An {@link Invalidatable} that reports its invalidation to its owner. */
public final class ScopeInvalidator implements Invalidatable {

  public Owner owner;
  public DependencyTable<DerivedValue<?>, Object> states;
  public ObjectIntTable<Object> invalidations;
  public Anchor anchor;
  public Lambda2<? super CacheEvent, ? super Integer, UnitValue> content;
  public int flags;
  public int compositionCount;

  public ScopeInvalidator(Owner owner) {
    this.owner = owner;
  }

  /** Whether this scope has an owner and a valid anchor. */
  public final boolean isValid() {
    Owner owner = this.owner;
    // True only when an owner is set and the anchor exists and reports itself valid; a released
    // scope is always invalid because release nulls the owner.
    boolean flag = false;
    if (owner != null) {
      Anchor anchor = this.anchor;
      if (anchor == null ? false : anchor.isValid()) {
        flag = true;
      }
    }
    return flag;
  }

  public final InvalidationResult onInvalidated(Object instance) {
    Owner owner = this.owner;
    // IGNORED is the fallback both when there is no owner and when the owner returns null.
    InvalidationResult result = InvalidationResult.IGNORED;
    if (owner != null) {
      InvalidationResult result1 = owner.invalidateScope(this, instance);
      if (result1 != null) {
        result = result1;
      }
    }
    return result;
  }

  public final void release() {
    Owner owner = this.owner;
    if (owner != null) {
      // The owner is told before the references are dropped; the anchor, flags and count are kept.
      owner.clearScope();
    }

    this.owner = null;
    this.invalidations = null;
    this.states = null;
    this.content = null;
  }

  /** Sets or clears the flag bit 0x20. */
  public final void setForceReuse(boolean value) {
    int mask = 1 << 5;
    // Bit 5 has value 32; for example flags 1 with true becomes 33, and false clears only that
    // bit.
    this.flags = value ? (this.flags | mask) : (this.flags & ~mask);
  }


  @Override
  public final void invalidate() {
    Owner owner = this.owner;
    if (owner != null) {
      // The owner's result is discarded here, unlike in onInvalidated.
      owner.invalidateScope(this, null);
    }
  }

  public static final class OwnerUpdater {

    /**
     * Sets the owner of every {@link ScopeInvalidator} found at the given anchors to newOwner.
     */
    public static void updateOwners(
        SlotStorage slotTable, List anchors, Owner newOwner) {
      if (!anchors.isEmpty()) {
        for (int i = 0, size = anchors.size(); i < size; i++) {
          Anchor anchor = (Anchor) anchors.get(i);
          int index = slotTable.anchorIndex(anchor);
          int current = slotTable.groupIndex(index);
          int slotIndex = slotTable.search(slotTable.groups, current);
          // When the slot index found for the group lies before the group's slot end bound, the
          // slot there is read. Otherwise the EMPTY marker is used, which fails the instanceof
          // test, so that anchor is skipped.
          Object scope = slotIndex < slotTable.groupEnd(slotTable.groups, slotTable.groupIndex(index + 1))
                ? slotTable.slots[slotTable.slotIndex(slotIndex)] : CacheEvent.Companion.EMPTY;
          ScopeInvalidator invalidator;
          if (scope instanceof ScopeInvalidator) {
            invalidator = (ScopeInvalidator) scope;
          } else {
            invalidator = null;
          }
          // Anchors whose slot holds anything other than a ScopeInvalidator keep their contents
          // unchanged.
          if (invalidator != null) {
            invalidator.owner = newOwner;
          }

        }
      }
    }
  }
}
