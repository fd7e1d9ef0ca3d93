/*
 * An immutable, serializable holder of three values. Equality compares each component with dn2.a,
 * hashCode combines the component hashes with factor 31, and toString prints "(a, b, c)". Each
 * getX method and its getXValue twin return the same field.
 */
package unnamed;

import java.io.Serializable;

public final class Triple<A, B, C> implements Serializable {

    private final A first;

    private final B second;

    private final C third;

    /**
     * The arguments are cast unchecked to the type parameters, so a wrong type only fails where a
     * getter's result is used; the third value must be Serializable.
     */
    public Triple(Object first, Object second, Serializable third) {
        this.first = (A) first;
        this.second = (B) second;
        this.third = (C) third;
    }

    public final A getFirst() {
        return this.first;
    }

    public final B getSecond() {
        return this.second;
    }

    public final C getThird() {
        return this.third;
    }

    public final A getFirstValue() {
        return this.first;
    }

    public final B getSecondValue() {
        return this.second;
    }

    public final C getThirdValue() {
        return this.third;
    }

    /**
     * Equal only to another Triple whose components match in order under dn2.a; the comparison
     * stops at the first mismatch.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Triple)) {
            return false;
        }
        Triple triple = (Triple) other;
        if (!dn2.a(this.first, triple.first)) {
            return false;
        }
        if (!dn2.a(this.second, triple.second)) {
            return false;
        }
        if (!dn2.a(this.third, triple.third)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Computes ((h1 * 31) + h2) * 31 + h3 with null counted as 0, wrapping on int overflow.
        // For example, hashes 1, 2 and 3 give 31, then 1023, then 1026.
        int result = 0;
        A first = this.first;
        int firstHash;
        if (first != null) {
            firstHash = first.hashCode();
        } else {
            firstHash = 0;
        }

        result = (firstHash + result) * 31;
        B second = this.second;
        int secondHash;
        if (second != null) {
            secondHash = second.hashCode();
        } else {
            secondHash = 0;
        }

        result = (secondHash + result) * 31;
        C third = this.third;
        int thirdHash;
        if (third != null) {
            thirdHash = third.hashCode();
        } else {
            thirdHash = 0;
        }

        return result + thirdHash;
    }

    @Override
    public final String toString() {
        // For example, first 1, second null and third "x" print as (1, null, x).
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }
}
