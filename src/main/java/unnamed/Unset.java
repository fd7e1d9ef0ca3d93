/*
 * The constructor and hashCode always throw NullPointerException via throw null; equals throws it
 * too when given a different Unset.
 */
package unnamed;

public final class Unset<L> {

    public Unset() {
        throw null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o instanceof Unset) {
            throw null;
        }

        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
