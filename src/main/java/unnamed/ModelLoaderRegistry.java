/*
 * Pairs a LoaderFactory built from the given factory pool with an empty LoaderCache. The cache
 * keeps cached model loaders in a raw HashMap, and its Entry type wraps one list of ModelLoader
 * instances.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

public final class ModelLoaderRegistry {
    public final LoaderFactory registry;
    public final LoaderCache cache;

    public ModelLoaderRegistry(FactoryPools.FactoryPool factoryPool) {
        LoaderFactory loaderFactory = new LoaderFactory(factoryPool);
        this.cache = new LoaderCache();
        this.registry = loaderFactory;
    }


    public static final class LoaderCache {
        /**
         * The map is raw, so its key and value types are not checked at compile time.
         */
        public final HashMap cachedModelLoaders = new HashMap<>();

        public static final class Entry<Model> {
            public final List<ModelLoader<Model, ?>> loaders;

            public Entry(List<ModelLoader<Model, ?>> loaders) {
                this.loaders = loaders;
            }
        }
    }
}
