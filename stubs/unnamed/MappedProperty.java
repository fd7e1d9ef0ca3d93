// Stand-in for DBFlow's enum column Property: a column whose model value M is stored as D (the enum name).
package unnamed;

public class MappedProperty<D, M> extends Property<M> {
    public MappedProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }
}
