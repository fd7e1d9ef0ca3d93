/*
 * Looks up c40 implementations through java.util.ServiceLoader, searching with c40's own class
 * loader, and returns the first one found. When none is registered it passes an error message to
 * CoroutineGuard.error and returns null if that call returns.
 */
package unnamed;

import java.util.ServiceLoader;

public final class BuiltInsLoaderFactory implements Action2 {
    public static final BuiltInsLoaderFactory INSTANCE = new BuiltInsLoaderFactory();

    @Override
    public final Object load() {
        c40.a aVar = c40.a.a;
        ServiceLoader load = ServiceLoader.load(c40.class, c40.class.getClassLoader());
        // With several providers registered, the first in ServiceLoader iteration order wins.
        c40 builtInsLoader = (c40) CollectionUtilsKt.firstOrNull(load);
        if (builtInsLoader != null) {
            return builtInsLoader;
        }
        CoroutineGuard.error("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
        return null;
    }
}
