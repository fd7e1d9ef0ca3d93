// Stand-in for DBFlow's ModelCache: keeps loaded and saved models by their id.
package unnamed;

import java.util.Map;

public abstract class ModelCache<T, C extends Map<Object, T>> {
    public final C cache;

    protected ModelCache(C cache) {
        this.cache = cache;
    }

    public void addModel(Object id, T model) {
        synchronized (cache) {
            cache.put(id, model);
        }
    }

    public T removeModel(Object id) {
        synchronized (cache) {
            return cache.remove(id);
        }
    }

    public T get(Object id) {
        synchronized (cache) {
            return cache.get(id);
        }
    }

    public void clear() {
        synchronized (cache) {
            cache.clear();
        }
    }
}
