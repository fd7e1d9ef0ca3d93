/*
 * Shifts an inner TripleInterpolator by a fixed time offset. Before the offset it returns one of
 * the given events; after it, it calls the inner one with the time reduced by the offset, and it
 * adds the offset to the inner weight.
 */
package unnamed;

// Wraps an interpolator and shifts it by a fixed time offset.
public final class OffsetTreeView<V extends Event> implements TripleInterpolator<V> {
    public final TripleInterpolator<V> inner;
    public final long offset;

    @Override
    public final boolean isStatic() {
        return this.inner.isStatic();
    }

    /**
     * With offset 100, time 50 returns systemEvent, and time 250 calls the inner interpolator at
     * 150.
     */
    @Override
    public final V interpolate(long time, V a, V b, V systemEvent) {
        if (time < this.offset) {
            return systemEvent;
        } else {
            return this.inner.interpolate(time - this.offset, a, b, systemEvent);
        }
    }

    /**
     * Before the offset, the reverse direction returns a instead of systemEvent.
     */
    @Override
    public final V interpolateReverse(long time, V a, V b, V systemEvent) {
        if (time < this.offset) {
            return a;
        } else {
            return this.inner.interpolateReverse(time - this.offset, a, b, systemEvent);
        }
    }

    /**
     * Both equals and hashCode use inner and offset, so views that are equal also hash alike.
     */
    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof OffsetTreeView)) {
            return false;
        } else {
            OffsetTreeView other = (OffsetTreeView) o;
            return other.offset == this.offset && Intrinsics.areEqual(other.inner, this.inner);
        }
    }

    @Override
    public final long getWeight(V a, V b, V systemEvent) {
        TripleInterpolator<V> interpolator = this.inner;
        return interpolator.getWeight(a, b, systemEvent) + this.offset;
    }

    @Override
    public final int hashCode() {
        int innerHash = this.inner.hashCode();
        return innerHash * 31 + Long.hashCode(this.offset);
    }

    public OffsetTreeView(TripleInterpolator<V> inner, long offset) {
        this.inner = inner;
        this.offset = offset;
    }
}
