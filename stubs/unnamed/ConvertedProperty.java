// Stand-in for DBFlow's TypeConvertedProperty: a column whose values go through the table's ValueConverter.
package unnamed;

public class ConvertedProperty<D, M> extends Property<M> {
    /** Fetches the converter when a condition is built. */
    public interface ConverterGetter {
        ValueConverter getTypeConverter(Class<?> modelClass);
    }

    public final ConverterGetter getter;

    public ConvertedProperty(Class<?> table, String columnName, ConverterGetter getter) {
        super(table, columnName);
        this.getter = getter;
    }

    @Override
    public SqlOperation<M> createOperator() {
        SqlOperation<M> operator = super.createOperator();
        operator.converter = getter.getTypeConverter(table);
        operator.useConverter = true;
        return operator;
    }
}
