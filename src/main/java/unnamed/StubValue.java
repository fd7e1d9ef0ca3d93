/*
 * Value type whose equals and hashCode each throw a NullPointerException when called.
 */
package unnamed;

public final class StubValue {
    @Override
    public final boolean equals(Object o) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
