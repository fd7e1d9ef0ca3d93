// Stand-in for DBFlow's ModelSaver: writes one model's row and tells the model notifier.
package unnamed;

public class SingleModelSaver<T> {
    public ModelAccessor<T> modelAccessor;

    /** Updates the row when it exists, else inserts it. */
    public boolean save(T model, DatabaseWrapper database) {
        SqlStatement insert = modelAccessor.getInsertStatement(database);
        SqlStatement update = modelAccessor.getUpdateStatement(database);
        try {
            return save(model, database, insert, update);
        } finally {
            update.close();
            insert.close();
        }
    }

    /** Listeners hear UPDATE when the row existed, INSERT when it was added. */
    public boolean save(T model, DatabaseWrapper database, SqlStatement insert, SqlStatement update) {
        if (modelAccessor.exists(model, database) && update(update, database, model)) {
            return true;
        }
        return insert(insert, database, model) > -1;
    }

    public long insert(T model, DatabaseWrapper database) {
        SqlStatement insert = modelAccessor.getInsertStatement(database);
        try {
            return insert(insert, database, model);
        } finally {
            insert.close();
        }
    }

    /** The new row id, or -1 when no row was inserted. */
    public long insert(SqlStatement insert, DatabaseWrapper database, T model) {
        long id = add(insert, database, model);
        if (id > -1) {
            modelAccessor.notifyModel(model, BaseModel.NotifyMode.INSERT);
        }
        return id;
    }

    public boolean update(T model, DatabaseWrapper database) {
        SqlStatement update = modelAccessor.getUpdateStatement(database);
        try {
            return update(update, database, model);
        } finally {
            update.close();
        }
    }

    public boolean update(SqlStatement update, DatabaseWrapper database, T model) {
        boolean updated = write(update, database, model);
        if (updated) {
            modelAccessor.notifyModel(model, BaseModel.NotifyMode.UPDATE);
        }
        return updated;
    }

    public boolean delete(T model, DatabaseWrapper database) {
        SqlStatement delete = modelAccessor.getDeleteStatement(database);
        try {
            modelAccessor.bindToDeleteStatement(delete, model);
            boolean deleted = delete.executeUpdateDelete() != 0;
            if (deleted) {
                modelAccessor.notifyModel(model, BaseModel.NotifyMode.DELETE);
            }
            return deleted;
        } finally {
            delete.close();
        }
    }

    private long add(SqlStatement insert, DatabaseWrapper database, T model) {
        modelAccessor.saveForeignKeys(model, database);
        Number id = modelAccessor.getAutoIncrementingId(model);
        if (id != null && id.longValue() > 0) {
            // A model that already has its id keeps it: the compiled statement writes the id too.
            SqlStatement compiled = database.compileStatement(modelAccessor.getCompiledStatementQuery());
            try {
                modelAccessor.bindToStatement(compiled, model);
                return compiled.executeInsert();
            } finally {
                compiled.close();
            }
        }
        modelAccessor.bindToInsertStatement(insert, model);
        long rowId = insert.executeInsert();
        if (rowId > -1) {
            modelAccessor.updateAutoIncrement(model, rowId);
        }
        return rowId;
    }

    private boolean write(SqlStatement update, DatabaseWrapper database, T model) {
        modelAccessor.saveForeignKeys(model, database);
        modelAccessor.bindToUpdateStatement(update, model);
        return update.executeUpdateDelete() != 0;
    }
}
