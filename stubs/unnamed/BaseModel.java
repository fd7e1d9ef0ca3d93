// Stand-in for DBFlow's BaseModel: a model that saves, inserts, updates, deletes and loads itself
// through the ModelAccessor registered for its class.
package unnamed;

import com.raizlabs.android.dbflow.config.FlowManager;

public abstract class BaseModel {

    /** What happened to a model or table, as told to listeners. */
    public enum NotifyMode {
        CHANGE, INSERT, UPDATE, DELETE
    }

    @SuppressWarnings("unchecked")
    private ModelAccessor<BaseModel> adapter() {
        return (ModelAccessor<BaseModel>) FlowManager.getModelAdapter(getClass());
    }

    public boolean save() {
        return adapter().save(this);
    }

    public boolean save(DatabaseWrapper database) {
        return adapter().save(this, database);
    }

    public long insert() {
        return adapter().insert(this);
    }

    public long insert(DatabaseWrapper database) {
        return adapter().insert(this, database);
    }

    public boolean update() {
        return adapter().update(this);
    }

    public boolean update(DatabaseWrapper database) {
        return adapter().update(this, database);
    }

    public boolean delete() {
        return adapter().delete(this);
    }

    public boolean delete(DatabaseWrapper database) {
        return adapter().delete(this, database);
    }

    public boolean exists() {
        return adapter().exists(this);
    }

    public boolean exists(DatabaseWrapper database) {
        return adapter().exists(this, database);
    }

    /** Reloads this model's columns from its stored row. */
    public void load() {
        adapter().load(this);
    }
}
