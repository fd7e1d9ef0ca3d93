// Stand-in for DBFlow's CacheableModelSaver: the ModelSaver of tables whose adapter keeps a model cache.
package unnamed;

public class SingleModelSaverImpl<T> extends SingleModelSaver<T> {
    @Override
    public boolean delete(T model, DatabaseWrapper database) {
        boolean deleted = super.delete(model, database);
        if (deleted) {
            modelAccessor.removeModelFromCache(model);
        }
        return deleted;
    }

    @Override
    public long insert(SqlStatement insert, DatabaseWrapper database, T model) {
        long id = super.insert(insert, database, model);
        if (id > -1) {
            modelAccessor.storeModelInCache(model);
        }
        return id;
    }
}
