// Stand-in for DBFlow's CacheableListModelLoader: a ListModelLoader that goes through the model cache.
package unnamed;

public class ListModelLoaderImpl<T> extends ListModelLoader<T> {
    public ListModelLoaderImpl(Class<T> modelClass) {
        super(modelClass);
    }

    @Override
    protected T convert(ModelAccessor<T> adapter, CursorReader cursor) {
        return adapter.loadCached(cursor);
    }
}
