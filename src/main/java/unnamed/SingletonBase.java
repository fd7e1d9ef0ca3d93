package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Holds one instance of T, made on the first getInstance call from its argument by the creator.
 * Later arguments are ignored.
 */
public class SingletonBase<T, A> {
    public Function1<? super A, ? extends T> creator;
    private volatile T instance;

    public final T getInstance(A argument) {
        T value = instance;
        if (value == null) {
            synchronized (this) {
                value = instance;
                if (value == null) {
                    value = creator.invoke(argument);
                    instance = value;
                    creator = null;
                }
            }
        }
        return value;
    }
}
