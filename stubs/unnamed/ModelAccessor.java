// Stand-in for DBFlow's ModelAdapter: the generated *_Table/*Adapter classes describe a table
// (SQL, bindings, cursor loading); this base class runs the saves, loads and deletes with them.
package unnamed;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Collection;
import java.util.List;

public abstract class ModelAccessor<T> {
    public final BaseDatabase database;

    private SingleModelSaver<T> modelSaver;
    private ListModelSaver<T> listModelSaver;
    private SingleModelLoader<T> singleModelLoader;
    private ListModelLoader<T> listModelLoader;
    private ModelCache<T, ?> modelCache;

    public ModelAccessor(BaseDatabase database) {
        this.database = database;
    }

    // --- The table, as the generated subclass describes it ---

    public abstract Class<T> getModelClass();

    /** Backtick-quoted. */
    public abstract String getTableName();

    public abstract T newInstance();

    public abstract Property getProperty(String columnName);

    public abstract SelfBound[] getAllColumnProperties();

    public abstract String getCreationQuery();

    /** INSERT with every column, the auto-increment id included. */
    public abstract String getCompiledStatementQuery();

    /** INSERT used for new rows; tables with an auto-increment id leave the id out. */
    public String getInsertStatementQuery() {
        return getCompiledStatementQuery();
    }

    public abstract String getUpdateStatementQuery();

    public abstract String getDeleteStatementQuery();

    public abstract ConditionGroup getPrimaryConditionClause(T model);

    public abstract boolean exists(T model, DatabaseWrapper database);

    public abstract void loadFromCursor(CursorReader cursor, T model);

    public abstract void bindToInsertStatement(SqlStatement statement, T model, int start);

    public abstract void bindToInsertValues(ContentValues values, T model);

    public abstract void bindToUpdateStatement(SqlStatement statement, T model);

    public abstract void bindToDeleteStatement(SqlStatement statement, T model);

    public void bindToInsertStatement(SqlStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    /** Binds getCompiledStatementQuery. */
    public void bindToStatement(SqlStatement statement, T model) {
        bindToInsertStatement(statement, model, 0);
    }

    public void bindToContentValues(ContentValues values, T model) {
        bindToInsertValues(values, model);
    }

    /** Null for tables without an auto-increment id. */
    public String getAutoIncrementingColumnName() {
        return null;
    }

    public Number getAutoIncrementingId(T model) {
        return null;
    }

    /** Receives the row id of a new row. */
    public void updateAutoIncrement(T model, Number id) {
    }

    /** Saves the rows this model refers to, before the model's own row is written. */
    public void saveForeignKeys(T model, DatabaseWrapper database) {
    }

    public void reloadRelationships(T model, CursorReader cursor) {
    }

    // --- Model cache ---

    public boolean cachingEnabled() {
        return false;
    }

    public String[] createCachingColumns() {
        return new String[] {getAutoIncrementingColumnName()};
    }

    public Object getCachingColumnValueFromCursor(CursorReader cursor) {
        return null;
    }

    public Object getCachingColumnValueFromModel(T model) {
        return null;
    }

    public Object getCachingId(T model) {
        return getCachingColumnValueFromModel(model);
    }

    public synchronized ModelCache<T, ?> getModelCache() {
        if (modelCache == null) {
            modelCache = new ModelMap<>();
        }
        return modelCache;
    }

    public void storeModelInCache(T model) {
        Object id = cachingEnabled() ? getCachingId(model) : null;
        if (id != null) {
            getModelCache().addModel(id, model);
        }
    }

    public void removeModelFromCache(T model) {
        Object id = cachingEnabled() ? getCachingId(model) : null;
        if (id != null) {
            getModelCache().removeModel(id);
        }
    }

    /** The cached model of the cursor's row, refreshed from the row, or a new one that is then cached. */
    public T loadCached(CursorReader cursor) {
        Object id = cachingEnabled() ? getCachingColumnValueFromCursor(cursor) : null;
        T model = id != null ? getModelCache().get(id) : null;
        if (model == null) {
            model = newInstance();
            loadFromCursor(cursor, model);
            storeModelInCache(model);
        } else {
            loadFromCursor(cursor, model);
        }
        return model;
    }

    // --- Savers and loaders ---

    public SingleModelSaver<T> createSingleModelSaver() {
        return new SingleModelSaver<>();
    }

    public ListModelSaver<T> createListModelSaver() {
        return new ListModelSaver<>(getModelSaver());
    }

    public SingleModelLoader<T> createSingleModelLoader() {
        return new SingleModelLoader<>(getModelClass());
    }

    public ListModelLoader<T> createListModelLoader() {
        return new ListModelLoader<>(getModelClass());
    }

    public synchronized SingleModelSaver<T> getModelSaver() {
        if (modelSaver == null) {
            modelSaver = createSingleModelSaver();
            modelSaver.modelAccessor = this;
        }
        return modelSaver;
    }

    public synchronized ListModelSaver<T> getListModelSaver() {
        if (listModelSaver == null) {
            listModelSaver = createListModelSaver();
        }
        return listModelSaver;
    }

    public synchronized SingleModelLoader<T> getSingleModelLoader() {
        if (singleModelLoader == null) {
            singleModelLoader = createSingleModelLoader();
        }
        return singleModelLoader;
    }

    public synchronized ListModelLoader<T> getListModelLoader() {
        if (listModelLoader == null) {
            listModelLoader = createListModelLoader();
        }
        return listModelLoader;
    }

    // --- Statements: compiled per operation and closed after it ---

    public SqlStatement getInsertStatement(DatabaseWrapper database) {
        return database.compileStatement(getInsertStatementQuery());
    }

    public SqlStatement getUpdateStatement(DatabaseWrapper database) {
        return database.compileStatement(getUpdateStatementQuery());
    }

    public SqlStatement getDeleteStatement(DatabaseWrapper database) {
        return database.compileStatement(getDeleteStatementQuery());
    }

    // No statement outlives its operation, so closing the database finds none open.
    public void closeInsertStatement() {
    }

    public void closeCompiledStatement() {
    }

    public void closeUpdateStatement() {
    }

    public void closeDeleteStatement() {
    }

    // --- Operations ---

    private DatabaseWrapper writable() {
        return database.getWritableConnection();
    }

    public boolean save(T model) {
        return save(model, writable());
    }

    public boolean save(T model, DatabaseWrapper database) {
        return getModelSaver().save(model, database);
    }

    public long insert(T model) {
        return insert(model, writable());
    }

    public long insert(T model, DatabaseWrapper database) {
        return getModelSaver().insert(model, database);
    }

    public boolean update(T model) {
        return update(model, writable());
    }

    public boolean update(T model, DatabaseWrapper database) {
        return getModelSaver().update(model, database);
    }

    public boolean delete(T model) {
        return delete(model, writable());
    }

    public boolean delete(T model, DatabaseWrapper database) {
        return getModelSaver().delete(model, database);
    }

    public boolean exists(T model) {
        return exists(model, writable());
    }

    public void load(T model) {
        load(model, writable());
    }

    /** Reads the model's stored row (found by its primary key) back into it. */
    public void load(T model, DatabaseWrapper database) {
        SelectQuery<T> query = new SelectQuery<>(new QueryBuilder<>(new ConditionGroup2(), getModelClass()),
                getPrimaryConditionClause(model));
        CursorReader cursor = query.query(database);
        try {
            if (cursor.moveToFirst()) {
                loadFromCursor(cursor, model);
            }
        } finally {
            cursor.close();
        }
    }

    /** All in one transaction. */
    public void saveAll(Collection<T> models) {
        database.transaction(connection -> getListModelSaver().saveAll(models, connection));
    }

    /** All in one transaction. Each model goes through delete(model, database), so rows it owns go too. */
    public void deleteAll(Collection<T> models) {
        database.transaction(connection -> deleteAll(models, connection));
    }

    public void deleteAll(Collection<T> models, DatabaseWrapper database) {
        for (T model : models) {
            delete(model, database);
        }
    }

    public List<T> loadList(CursorReader cursor) {
        return getListModelLoader().load(cursor);
    }

    public T loadSingle(CursorReader cursor) {
        return getSingleModelLoader().load(cursor);
    }

    public void notifyModel(T model, BaseModel.NotifyMode mode) {
        FlowManager.getModelNotifier(getModelClass()).notifyByModel(model, this, mode);
    }
}
