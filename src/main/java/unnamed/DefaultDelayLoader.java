/*
 * Chooses MAIN_DISPATCHER once, during class initialization. It is FallbackExecutor.INSTANCE
 * unless the system property kotlinx.coroutines.main.delay parses as true. In that case the
 * dispatcher from MainDispatcherHolder is used, provided it is a MainDispatcherBase.
 */
package unnamed;

public final class DefaultDelayLoader {
    public static final MainDispatcherBase MAIN_DISPATCHER;

    static {
        int processorCount = SystemProps.processorCount;
        String str = null;
        try {
            str = System.getProperty("kotlinx.coroutines.main.delay");
        } catch (SecurityException ignored) {
        }
        MainDispatcherBase mainDispatcherBase;
        // the main dispatcher is only used when the property is set to true
        if (str == null || !Boolean.parseBoolean(str)) {
            mainDispatcherBase = FallbackExecutor.INSTANCE;
        } else {
            SharedDispatcher sharedDispatcher = DispatchersHolder.DEFAULT;
            MainDispatcherImpl mainDispatcher = MainDispatcherHolder.dispatcher;
            mainDispatcher.getClass();
            mainDispatcherBase = !(mainDispatcher instanceof MainDispatcherBase) ? FallbackExecutor.INSTANCE : (MainDispatcherBase) mainDispatcher;
        }
        MAIN_DISPATCHER = mainDispatcherBase;
    }
}
