/*
 * Adapts a two-argument function into a raw Comparator: each compare call invokes the function and
 * narrows its Number result to an int.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements Comparator {
    public final Function2 function;

    public ComparatorAdapter(Function2 compareFunction) {
        this.function = compareFunction;
    }

    @Override
    public final int compare(Object a, Object b) {
        return ((Number) this.function.invoke(a, b)).intValue();
    }
}
