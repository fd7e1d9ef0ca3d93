/*
 * When the class first loads, registers a new component factory under a freshly created key in the
 * shared registry; cachedComponent starts null.
 */
package unnamed;

public final class ComponentRegistrar {
    public static volatile Component cachedComponent;

    static {
        Registry registry = Registry.instance;
        RegistryKey key = RegistryKey.create();
        ComponentFactory factory = new ComponentFactory((byte) 0);
        registry.entries.register(key, new Registry.Entry<>(factory));
    }
}
