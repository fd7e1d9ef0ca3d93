/*
 * Static helpers: two that always throw the named exception with the given message, and a list
 * joiner whose default arguments are chosen by a bit mask.
 */
package unnamed;

import java.util.List;
import java.util.NoSuchElementException;

public final class CollectionUtils {
    /**
     * Never returns normally; the Void return type lets a caller use the call where an expression
     * is expected.
     */
    public static final Void throwNoSuchElement(String message) {
        throw new NoSuchElementException(message);
    }

    public static final void throwUnsupported(String message) {
        throw new UnsupportedOperationException(message);
    }

    // Bits in mask select the default separator and drop the callback.
    public static String joinToString(List list, String separator, ComposeCallback composeCallback, int mask) {
        // Bit 1 replaces any passed separator with ", " and bit 32 drops the callback; for
        // example, mask 33 does both.
        if ((mask & 1) != 0) {
            separator = ", ";
        }
        if ((mask & 32) != 0) {
            composeCallback = null;
        }
        StringBuilder builder = new StringBuilder();
        builder.append("");
        int size = list.size();
        int count = 0;
        for (int index = 0; index < size; index++) {
            Object element = list.get(index);
            // count starts at 0, so the separator goes before every element except the first: [a,
            // b, c] gives "a, b, c".
            if (++count > 1) {
                builder.append(separator);
            }
            // A callback result must be a CharSequence or the cast fails; without a callback, a
            // null element goes through append(CharSequence), a Character is appended as one char,
            // and anything else uses toString.
            if (composeCallback != null) {
                builder.append((CharSequence) composeCallback.transform(element));
            } else if (element == null || element instanceof CharSequence) {
                builder.append((CharSequence) element);
            } else if (element instanceof Character) {
                builder.append(((Character) element).charValue());
            } else {
                builder.append(element.toString());
            }
        }
        builder.append("");
        return builder.toString();
    }
}
