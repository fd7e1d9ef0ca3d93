// Stand-in for DBFlow's ListModelSaver: writes many models of one table with shared statements.
package unnamed;

import java.util.Collection;

public class ListModelSaver<T> {
    public final SingleModelSaver<T> modelSaver;

    public ListModelSaver(SingleModelSaver<T> modelSaver) {
        this.modelSaver = modelSaver;
    }

    public void saveAll(Collection<T> models, DatabaseWrapper database) {
        if (models.isEmpty()) {
            return;
        }
        SqlStatement insert = modelSaver.modelAccessor.getInsertStatement(database);
        SqlStatement update = modelSaver.modelAccessor.getUpdateStatement(database);
        try {
            for (T model : models) {
                modelSaver.save(model, database, insert, update);
            }
        } finally {
            update.close();
            insert.close();
        }
    }

    public void insertAll(Collection<T> models, DatabaseWrapper database) {
        if (models.isEmpty()) {
            return;
        }
        SqlStatement insert = modelSaver.modelAccessor.getInsertStatement(database);
        try {
            for (T model : models) {
                modelSaver.insert(insert, database, model);
            }
        } finally {
            insert.close();
        }
    }

    public void updateAll(Collection<T> models, DatabaseWrapper database) {
        if (models.isEmpty()) {
            return;
        }
        SqlStatement update = modelSaver.modelAccessor.getUpdateStatement(database);
        try {
            for (T model : models) {
                modelSaver.update(update, database, model);
            }
        } finally {
            update.close();
        }
    }

    public void deleteAll(Collection<T> models, DatabaseWrapper database) {
        for (T model : models) {
            modelSaver.delete(model, database);
        }
    }
}
