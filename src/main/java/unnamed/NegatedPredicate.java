/*
 * Shared predicate that returns the inverse of an item's flag: true for unflagged items and false
 * for flagged ones.
 */
package unnamed;

public final class NegatedPredicate extends Lambda implements ComposeCallback {
    public static final NegatedPredicate INSTANCE = new NegatedPredicate(1);


    public NegatedPredicate(int literalChar) {
        super(literalChar);
    }

    @Override
    public final Object invoke(Object item) {
        return !((FlaggedItem) item).isFlagged();
    }
}
