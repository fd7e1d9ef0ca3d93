// Stand-in for DBFlow's ListModelLoader: turns every row of a cursor into a model.
package unnamed;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public class ListModelLoader<T> {
    public final Class<T> modelClass;

    public ListModelLoader(Class<T> modelClass) {
        this.modelClass = modelClass;
    }

    /** The cursor is closed. */
    public List<T> load(CursorReader cursor) {
        ArrayList<T> models = new ArrayList<>();
        try {
            ModelAccessor<T> adapter = FlowManager.getModelAdapter(modelClass);
            while (cursor.moveToNext()) {
                models.add(convert(adapter, cursor));
            }
        } finally {
            cursor.close();
        }
        return models;
    }

    protected T convert(ModelAccessor<T> adapter, CursorReader cursor) {
        T model = adapter.newInstance();
        adapter.loadFromCursor(cursor, model);
        return model;
    }
}
