// Stand-in for DBFlow's SingleModelLoader: turns the first row of a cursor into a model.
package unnamed;

import com.raizlabs.android.dbflow.config.FlowManager;

public class SingleModelLoader<T> {
    public final Class<T> modelClass;

    public SingleModelLoader(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    /** Null when the cursor has no row. The cursor is closed. */
    public T load(CursorReader cursor) {
        try {
            return cursor.moveToFirst() ? convert(FlowManager.getModelAdapter(modelClass), cursor) : null;
        } finally {
            cursor.close();
        }
    }

    protected T convert(ModelAccessor<T> adapter, CursorReader cursor) {
        T model = adapter.newInstance();
        adapter.loadFromCursor(cursor, model);
        return model;
    }
}
