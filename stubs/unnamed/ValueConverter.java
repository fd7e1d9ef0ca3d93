// Stand-in for DBFlow's TypeConverter: maps a model value to its database form and back.
package unnamed;

public abstract class ValueConverter<DB, M> {
    public abstract DB getDBValue(M model);

    public abstract M getModelValue(DB data);
}
