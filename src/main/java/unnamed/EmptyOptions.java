/*
 * An options value with no state, shared through the EMPTY_OPTIONS constant. Its equality and hash
 * are built from constants only, so neither depends on which instance is used.
 */
package unnamed;

import java.util.Arrays;

public final class EmptyOptions implements com.google.android.gms.common.api.a.c {
    public static final EmptyOptions EMPTY_OPTIONS = new EmptyOptions(0);

    public EmptyOptions() {
    }

    /**
     * marker is ignored; the only difference is which constructor the constant uses.
     */
    public EmptyOptions(int marker) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyOptions)) {
            return false;
        }
        // All five comparisons are null against null, so the result never depends on either
        // instance's contents.
        return OptionsComparator.equal(null, null) && OptionsComparator.equal(null, null) && OptionsComparator.equal(null, null) && OptionsComparator.equal(null, null) && OptionsComparator.equal(null, null);
    }

    @Override
    public final int hashCode() {
        // The array holds only constants, so every instance hashes to the same value.
        Object[] objArr = new Object[9];
        objArr[0] = Boolean.FALSE;
        objArr[1] = Boolean.FALSE;
        objArr[2] = null;
        objArr[3] = Boolean.FALSE;
        objArr[4] = Boolean.FALSE;
        objArr[5] = null;
        objArr[6] = null;
        objArr[7] = null;
        objArr[8] = null;
        return Arrays.hashCode(objArr);
    }
}
