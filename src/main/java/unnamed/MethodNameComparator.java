/*
 * Orders reflected methods by name alone through StringOrder.compareStrings, so overloads with the
 * same name compare as equal.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Comparator;

public final class MethodNameComparator<T> implements Comparator<Method> {
    @Override
    public final int compare(Method methodFirst, Method methodLast) {
        return StringOrder.compareStrings(methodFirst.getName(), methodLast.getName());
    }
}
