/*
 * Value pairing a key with the ComposeContent that animates it; equality needs equal keys but the
 * very same transition object.
 */
package unnamed;

public final class FadeAnimationItem<T> {
    public final T key;
    public final ComposeContent transition;

    public FadeAnimationItem(ItemKey key, ComposeContent transition) {
        // Unchecked cast: the ItemKey argument is stored as T without any runtime check.
        this.key = (T) key;
        this.transition = transition;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FadeAnimationItem)) return false;
        FadeAnimationItem<?> o = (FadeAnimationItem<?>) other;
        return Intrinsics.areEqual(key, o.key) && transition == o.transition;
    }

    @Override
    public int hashCode() {
        int result = (key == null) ? 0 : key.hashCode();
        // transition must be non-null here; identical transitions share a hash, which agrees with
        // the identity test in equals.
        return result * 31 + transition.hashCode();
    }

    @Override
    public String toString() {
        return "FadeInFadeOutAnimationItem(key=" + key + ", transition=" + transition + ")";
    }
}
