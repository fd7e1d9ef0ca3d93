/*
 * Family of sources that each yield a signature-like string through describe: a class's declared
 * methods sorted by name, a constructor's parameter types, a single method, or a precomputed key
 * for a getter or setter. The class and constructor variants join their items between "<init>("
 * and ")V" using a formatter applied to each item. The getter and setter variants compute their
 * string once in the constructor.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public abstract class SignatureSource {
    public abstract String describe();

    public static final class ClassSignature extends SignatureSource {
        public final List<Method> methods;

        @Override
        public final String describe() {
            SignatureFormat transform = SignatureFormat.INSTANCE;

            return CollectionHelper.join(methods, "", "<init>(", ")V", transform, 24);
        }

        public ClassSignature(Class<?> clazz) {
            super();
            // getClass() on the argument throws NullPointerException for a null class before any
            // work is done.
            clazz.getClass();

            MethodNameComparator comparator = new MethodNameComparator<>();
            // getDeclaredMethods returns methods in no particular order, so sorting a copy by name
            // gives describe a repeatable result; empty and single-element arrays skip the sort.
            Method[] methods = clazz.getDeclaredMethods();
            methods.getClass();
            if (methods.length != 0) {
                methods = Arrays.copyOf(methods, methods.length);
                if (methods.length > 1) {
                    Arrays.sort(methods, comparator);
                }
            }

            // Arrays.asList wraps the sorted array, so methods is a fixed-size list.
            this.methods = Arrays.asList(methods);
        }
    }

    public static final class ConstructorSignature extends SignatureSource {
        public final Constructor<?> constructor;

        @Override
        public final String describe() {
            TypeNameFormat transform = TypeNameFormat.INSTANCE;
            Class<?>[] array = constructor.getParameterTypes();
            array.getClass();

            return ArrayUtils.join(array, "", "<init>(", ")V", transform, 24);
        }

        public ConstructorSignature(Constructor<?> constructor) {
            super();
            constructor.getClass();

            this.constructor = constructor;
        }
    }

    public static final class MethodSignature extends SignatureSource {
        public final Method method;

        @Override
        public final String describe() {
            return ParcelWriter.signatureOf(method);
        }

        public MethodSignature(Method method) {
            super();
            method.getClass();

            this.method = method;
        }
    }

    public static final class GetterSignature extends SignatureSource {
        public final CacheKey.ConcatCacheKey source;
        public final String signature;

        @Override
        public final String describe() {
            return signature;
        }

        /**
         * The key is read once here, and describe returns that stored string from then on.
         */
        public GetterSignature(CacheKey.ConcatCacheKey source) {
            super();
            this.source = source;
            this.signature = source.getKey();
        }
    }

    public static final class SetterSignature extends SignatureSource {
        public final CacheKey.ConcatCacheKey source;
        public final String signature;

        @Override
        public final String describe() {
            return signature;
        }

        public SetterSignature(CacheKey.ConcatCacheKey source) {
            this.source = source;
            this.signature = source.getKey();
        }
    }
}
