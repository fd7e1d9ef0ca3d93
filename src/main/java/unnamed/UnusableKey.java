package unnamed;

// Neither equality nor hashing is supported for this type.
public final class UnusableKey {
    @Override
    public final boolean equals(Object obj) {
        // throw null raises NullPointerException, so any equality or hash-based use fails.
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
