/*
 * Decides, per observer class, whether lifecycle callbacks run through generated adapter classes
 * or through reflection over annotated methods, and builds adapters from the constructors it
 * found. getAdapterVersion fills two static caches keyed by class: callbackTypes with the result
 * and, for result 2, adapterConstructors with a constructor list. It recurses into
 * LifecycleListener supertypes and merges their cached lists. createAdapter is then called with
 * one of those constructors and the observer instance.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

public final class GeneratedAdapterHelper {

    public GeneratedAdapterHelper() {
    }
    public static final HashMap callbackTypes = new HashMap();
    public static final HashMap adapterConstructors = new HashMap();
    /**
     * Invokes a constructor that takes the observer, as stored by getAdapterVersion, and casts the
     * result; each reflective failure is rethrown unchecked with the original as its cause.
     */
    public static ListenerAdapter createAdapter(Constructor<?> constructor, LifecycleListener observer) {
        try {
            Object obj = constructor.newInstance(observer);
            return (ListenerAdapter) obj;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e2) {
            throw new RuntimeException(e2);
        } catch (InvocationTargetException e3) {
            throw new RuntimeException(e3);
        }
    }

    // Returns 2 when adapter constructors are known for the class, otherwise 1; the result is cached.
    public static int getAdapterVersion(Class<?> cls) {
        HashMap map = callbackTypes;
        Integer num = (Integer) map.get(cls);
        if (num != null) {
            return num.intValue();
        }
        // Starts at 1, which is also what anonymous and local classes keep, since they have no
        // canonical name.
        int i = 1;
        if (cls.getCanonicalName() != null) {
            Constructor<?> constructor = null;
            try {
                Package classPackage = cls.getPackage();
                String canonicalName = cls.getCanonicalName();
                String name = classPackage != null ? classPackage.getName() : "";
                // Strips the package and its dot so that only nested-class dots remain to become
                // underscores; for a.b.Outer.Inner the adapter name is
                // a.b.Outer_Inner_LifecycleAdapter.
                if (name.length() != 0) {
                    canonicalName = canonicalName.substring(name.length() + 1);
                }
                String adapterName = StringUtil.replace(canonicalName, ".", "_") + "_LifecycleAdapter";
                if (name.length() != 0) {
                    adapterName = name + '.' + adapterName;
                }
                // The generated class must declare a constructor taking exactly this class: a
                // missing class falls through to the reflection path, but a class without that
                // constructor is an error.
                Constructor<?> declaredConstructor = Class.forName(adapterName).getDeclaredConstructor(cls);
                if (!declaredConstructor.isAccessible()) {
                    declaredConstructor.setAccessible(true);
                }
                constructor = declaredConstructor;
            } catch (ClassNotFoundException ignored) {
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            HashMap map2 = adapterConstructors;
            if (constructor != null) {
                map2.put(cls, VisibilityUtils.listOf(constructor));
                i = 2;
            } else {
                // With no generated adapter, the declared methods are scanned once for
                // ObserverMethod, and a negative result is remembered in the shared cache.
                CallbacksCache cache = CallbacksCache.instance;
                HashMap annotatedCache = cache.hasAnnotatedMethods;
                Boolean bool = (Boolean) annotatedCache.get(cls);
                boolean hasCallbacks;
                if (bool == null) {
                    Method[] declaredMethods;
                    try {
                        declaredMethods = cls.getDeclaredMethods();
                    } catch (NoClassDefFoundError e2) {
                        throw new IllegalArgumentException("The observer class has some methods that use newer APIs which are not available in the current OS version. Lifecycles cannot access even other methods so you should make sure that your observer classes only access framework classes that are available in your min API level OR use lifecycle:compiler annotation processor.", e2);
                    }
                    int length = declaredMethods.length;
                    int i2 = 0;
                    while (true) {
                        if (i2 >= length) {
                            annotatedCache.put(cls, Boolean.FALSE);
                            hasCallbacks = false;
                            break;
                        }
                        Method method = declaredMethods[i2];
                        // The first annotated method is enough: collectCallbacks gets the whole
                        // method array, and the class keeps result 1.
                        if (((ObserverMethod) method.getAnnotation(ObserverMethod.class)) != null) {
                            cache.collectCallbacks(cls, declaredMethods);
                            hasCallbacks = true;
                            break;
                        }
                        i2++;
                    }
                } else {
                    hasCallbacks = bool.booleanValue();
                }
                // With neither an adapter nor annotations, the class can only reuse adapters from
                // its LifecycleListener supertypes.
                if (!hasCallbacks) {
                    ArrayList arrayList = null;
                    Class<?> superclass = cls.getSuperclass();
                    if (superclass != null && LifecycleListener.class.isAssignableFrom(superclass)) {
                        // If any such supertype needs reflection, the whole class does, so 1 is
                        // cached and returned at once.
                        if (getAdapterVersion(superclass) == 1) {
                            map.put(cls, Integer.valueOf(i));
                            return i;
                        }
                        // A supertype with result 2 always has a list here, because both places
                        // that set 2 also store one.
                        Object obj = map2.get(superclass);
                        Collection collection = (Collection) obj;
                        arrayList = new ArrayList(collection);
                    }
                    Class<?>[] interfaces = cls.getInterfaces();
                    for (Class<?> cls2 : interfaces) {
                        if (cls2 != null && LifecycleListener.class.isAssignableFrom(cls2)) {
                            if (getAdapterVersion(cls2) == 1) {
                                map.put(cls, Integer.valueOf(i));
                                return i;
                            }
                            if (arrayList == null) {
                                arrayList = new ArrayList();
                            }
                            Object obj2 = map2.get(cls2);
                            arrayList.addAll((Collection) obj2);
                        }
                    }
                    // arrayList stays null when no superclass or interface is a LifecycleListener,
                    // which leaves result 1; otherwise the merged list, with superclass
                    // constructors first, becomes this class's entry.
                    if (arrayList != null) {
                        map2.put(cls, arrayList);
                        i = 2;
                    }
                }
            }
        }
        map.put(cls, Integer.valueOf(i));
        return i;
    }
}
