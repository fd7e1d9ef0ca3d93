// Stand-in for DBFlow's CacheableModelLoader: a SingleModelLoader that goes through the model cache.
package unnamed;

public class SingleModelLoaderImpl<T> extends SingleModelLoader<T> {
    public SingleModelLoaderImpl(Class<T> modelClass) {
        super(modelClass);
    }

    @Override
    protected T convert(ModelAccessor<T> adapter, CursorReader cursor) {
        return adapter.loadCached(cursor);
    }
}
