/*
 * Both equality and hashing throw a NullPointerException whenever called.
 */
package unnamed;

public final class StubEquality {
    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
