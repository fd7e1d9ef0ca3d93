package unnamed;

/**
 * Hands out the app's services, set by WlanApplication.onCreate, and holds two small text checks.
 */
public final class ServiceLocator {
    public static volatile AppServices services;

    private ServiceLocator() {
    }

    /**
     * Throws IllegalStateException before WlanApplication.onCreate has set the services.
     */
    public static AppServices getInstance() {
        AppServices current = services;
        if (current == null) {
            throw new IllegalStateException("ServiceLocator.services has not been set");
        }
        return current;
    }

    public static AppServices get() {
        return getInstance();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(CharSequence text) {
        return isEmpty(text);
    }
}
