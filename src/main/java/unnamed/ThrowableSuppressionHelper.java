/*
 * Adds and reads suppressed exceptions through reflection, looking up Throwable's addSuppressed
 * and getSuppressed once, when the nested holder class is first used. If a method is not found,
 * adding does nothing and reading returns an empty list. Any Throwable raised along the way,
 * including reflection exceptions, is rethrown as it is, without wrapping.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class ThrowableSuppressionHelper {

    public void addSuppressed(Throwable cause, Throwable exception) {
        try {
            // Both arguments must be non-null; a null one throws NullPointerException, which the
            // catch block rethrows.
            cause.getClass();
            exception.getClass();
            Method method = SuppressedMethods.addSuppressedMethod;
            if (method != null) {
                method.invoke(cause, exception);
                return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public List<Throwable> getSuppressed(Throwable throwable) {
        try {
            throwable.getClass();
            Method method = SuppressedMethods.getSuppressedMethod;
            if (method != null) {
                Object result = method.invoke(throwable, new Object[0]);
                Throwable[] array = (Throwable[]) result;
                List<Throwable> list;
                if (array != null) {
                    list = Arrays.asList(array);

                    list.getClass();
                    return list;
                }
            }
            // Also reached when getSuppressed returns a null array.
            return EmptyIterable.INSTANCE;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave methods that do not declare it; the
        // return type exists only so callers can write throw.
        throw (T) thrown;
    }

    public static final class SuppressedMethods {
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        static {

            Method[] methods = Throwable.class.getMethods();

            methods.getClass();

            Method addSuppressed = null;

            for (Method method : methods) {
                if (Intrinsics.areEqual(method.getName(), "addSuppressed")) {
                    Class[] parameterTypes = method.getParameterTypes();
                    parameterTypes.getClass();

                    // Only the overload with exactly one parameter, and that parameter of type
                    // Throwable, is accepted.
                    Class paramType = parameterTypes.length == 1 ? parameterTypes[0] : null;

                    if (Intrinsics.areEqual(paramType, Throwable.class)) {
                        addSuppressed = method;
                        break;
                    }
                }
            }

            addSuppressedMethod = addSuppressed;

            Method getSuppressed = null;

            // Takes the first method with this name and does not check its parameters.
            for (Method method : methods) {
                if (Intrinsics.areEqual(method.getName(), "getSuppressed")) {
                    getSuppressed = method;
                    break;
                }
            }

            getSuppressedMethod = getSuppressed;
        }
    }
}
