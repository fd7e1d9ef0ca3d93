/*
 * Casts its argument to NestedPrefixOption and reports whether it is non-null.
 */
package unnamed;

import java.util.Objects;
import java.util.function.Predicate;

public final class NonNullPredicate implements Predicate {

    @Override
    public final boolean test(Object obj) {
        return Objects.nonNull((NestedPrefixOption) obj);
    }
}
