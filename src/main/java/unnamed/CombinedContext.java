/*
 * A modifier made of two modifiers. The left one may itself be combined, so chains nest to the
 * left. Both any and fold visit the left side before the element, so a fold meets elements in the
 * order they were combined. toString relies on that order when it renders the chain as a
 * bracketed, comma-separated list.
 */
package unnamed;

public final class CombinedContext implements Modifier2 {
    public final Modifier2 left;
    public final Modifier2 element;

    public CombinedContext(Modifier2 left, Modifier2 element) {
        this.left = left;
        this.element = element;
    }

    @Override
    public final boolean any(ComposeCallback<? super Modifier2.Element, Boolean> predicate) {
        // Stops early: the element is not tested once any part of the left side matches.
        return this.left.any(predicate) || this.element.any(predicate);
    }

    @Override // unnamed.Modifier2
    public final Object fold(Function2 operation, Object initial) {
        // The result of folding the left side becomes the starting value for the element, which
        // threads one accumulator through the whole chain from left to right.
        Object acc = this.left.fold(operation, initial);
        return this.element.fold(operation, acc);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CombinedContext) {
            CombinedContext combinedContext = (CombinedContext) other;
            if (this.left.equals(combinedContext.left) && KotlinIntrinsics.areEqual(this.element, combinedContext.element)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.left.hashCode();
        // Example: a left hash of 5 and an element hash of 2 give 2 * 31 + 5 = 67.
        return this.element.hashCode() * 31 + hashCode;
    }

    @Override
    public final String toString() {
        // Folds with an empty starting string and wraps the result in brackets. Example: elements
        // a then b give "[a, b]".
        return StringFormat.closeWith(new StringBuilder("["), (String) fold(ToStringAccumulator.INSTANCE, ""), ']');
    }
}
