/*
 * Batch operations that run each model through the single-model saver and keep the model cache in
 * step. A model the saver reports as deleted leaves the cache, and one reported as inserted, saved
 * or updated is stored in it. Each method is synchronized on the adapter and returns at once for
 * an empty collection. Statements are prepared once per batch and closed in finally, even when a
 * save throws.
 */
package unnamed;

import java.util.Collection;

public final class ModelCacheAdapter<TModel> extends ListModelSaver<TModel> {
    public ModelCacheAdapter(SingleModelSaver<TModel> saver) {
        super(saver);
    }

    @Override
    public synchronized void deleteAll(Collection<TModel> collection, DatabaseWrapper wrapper) {
        if (collection.isEmpty()) {
            return;
        }
        SingleModelSaver<TModel> singleModelSaver = this.modelSaver;
        for (TModel t : collection) {
            // A delete that returns false leaves the cache untouched.
            if (singleModelSaver.delete(t, wrapper)) {
                singleModelSaver.modelAccessor.removeModelFromCache(t);
            }
        }
    }

    @Override
    public synchronized void insertAll(Collection<TModel> collection, DatabaseWrapper wrapper) {
        if (collection.isEmpty()) {
            return;
        }
        SingleModelSaver<TModel> singleModelSaver = this.modelSaver;
        ModelAccessor<TModel> modelAccessor = singleModelSaver.modelAccessor;
        // Prepared once before the loop and reused for every model.
        SqlStatement insertStatement = modelAccessor.getInsertStatement(wrapper);
        try {
            for (TModel t : collection) {
                // Only a result above zero counts as an insert and caches the model.
                if (singleModelSaver.insert(insertStatement, wrapper, t) > 0) {
                    modelAccessor.storeModelInCache(t);
                }
            }
        } finally {
            insertStatement.close();
        }
    }

    @Override
    public synchronized void saveAll(Collection<TModel> collection, DatabaseWrapper wrapper) {
        if (collection.isEmpty()) {
            return;
        }
        SingleModelSaver<TModel> singleModelSaver = this.modelSaver;
        ModelAccessor<TModel> modelAccessor = singleModelSaver.modelAccessor;
        SqlStatement insertStatement = modelAccessor.getInsertStatement(wrapper);
        // save may use either statement, so both are opened; they are closed in the reverse order
        // of opening.
        SqlStatement updateStatement = modelAccessor.getUpdateStatement(wrapper);
        try {
            for (TModel t : collection) {
                if (singleModelSaver.save(t, wrapper, insertStatement, updateStatement)) {
                    modelAccessor.storeModelInCache(t);
                }
            }
        } finally {
            updateStatement.close();
            insertStatement.close();
        }
    }

    @Override
    public synchronized void updateAll(Collection<TModel> collection, DatabaseWrapper wrapper) {
        if (collection.isEmpty()) {
            return;
        }
        SingleModelSaver<TModel> singleModelSaver = this.modelSaver;
        ModelAccessor<TModel> modelAccessor = singleModelSaver.modelAccessor;
        SqlStatement updateStatement = modelAccessor.getUpdateStatement(wrapper);
        try {
            for (TModel t : collection) {
                // A failed update leaves the cache as it was.
                if (singleModelSaver.update(updateStatement, wrapper, t)) {
                    modelAccessor.storeModelInCache(t);
                }
            }
        } finally {
            updateStatement.close();
        }
    }
}
