/*
 * Base for prototypes that hold a HashSet and expose a public clone returning the same base type.
 */
package unnamed;

import java.util.HashSet;

public abstract class SetPrototype<C> {
    public final HashSet set = new HashSet<>();

    @Override
    public abstract SetPrototype<C> clone();
}
