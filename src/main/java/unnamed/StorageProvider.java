/*
 * Contract for a store holder that exposes its store data and value serializer, plus a default
 * storage built on the default serializer.
 */
package unnamed;

public interface StorageProvider extends StoreHolder {

    Companion DEFAULT = Companion.INSTANCE;

    StoreData getStore();

    ValueSerializer getSerializer();

    final class Companion {

        public static final Companion INSTANCE = new Companion();

        public static final DefaultStorage DEFAULT_SOURCE = new DefaultStorage(ValueSerializer.Defaults.INSTANCE);
    }
}
