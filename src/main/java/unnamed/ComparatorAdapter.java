package unnamed;

import java.util.Comparator;

/**
 * Wraps a two-argument function as a Comparator; its Number result is read as an int.
 */
public final class ComparatorAdapter implements Comparator {
    public final ComparisonFunction function;

    public ComparatorAdapter(ComparisonFunction compareFunction) {
        this.function = compareFunction;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ((Number) this.function.apply(a, b)).intValue();
    }
}
