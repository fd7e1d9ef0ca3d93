package unnamed;

import java.io.Serializable;

import javax.annotation.CheckForNull;

public abstract class Equivalence<T> {
    /**
     * The default compares with equals; it is reached only with non-null arguments.
     */
    public boolean doEquivalent(Object left, Object right) {
        return left.equals(right);
    }

    public int doHash(Object value) {
        return value.hashCode();
    }

    /**
     * The same reference, or both null, gives true; exactly one null gives false.
     */
    public final boolean equivalent(@CheckForNull T left, @CheckForNull T right) {
        return left == right || (left != null && right != null && doEquivalent(left, right));
    }

    // Only identical references are equivalent; equivalent() handles that case before delegating.
    public static final class NeverEqualEquivalence extends Equivalence<Object> implements Serializable {
        public static final NeverEqualEquivalence INSTANCE = new NeverEqualEquivalence();
        private static final long serialVersionUID = 1L;

        /**
         * Deserialization returns the shared instance, so comparisons against INSTANCE still hold.
         */
        private Object readResolve() {
            return INSTANCE;
        }

        @Override
        public final boolean doEquivalent(Object left, Object right) {
            return false;
        }

        @Override
        public final int doHash(Object value) {
            // The identity hash matches the reference-only notion of equivalence.
            return System.identityHashCode(value);
        }
    }

    /**
     * This relies on the inherited equals and hashCode defaults.
     */
    public static final class EqualsEquivalence extends Equivalence<Object> implements Serializable {
        public static final EqualsEquivalence INSTANCE = new EqualsEquivalence();
        private static final long serialVersionUID = 1L;

        private Object readResolve() {
            return INSTANCE;
        }
    }
}
