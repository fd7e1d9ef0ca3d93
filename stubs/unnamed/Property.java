// Stand-in for DBFlow's Property: one column of a model's table, used to build conditions.
package unnamed;

public class Property<T> implements SelfBound<Property<T>> {
    public final Class<?> table;
    public final ColumnAlias alias;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.alias = new ColumnAlias(columnName);
    }

    /** An operator on this column with no operation or value set yet. */
    public SqlOperation<T> createOperator() {
        return new SqlOperation<>(alias);
    }

    /** column = value */
    public SqlOperation<T> eq(T value) {
        SqlOperation<T> operator = createOperator();
        operator.suffix = "=";
        operator.rawValue = value;
        operator.negated = true;
        return operator;
    }

    public SqlOperation<T> isEqualTo(T value) {
        return eq(value);
    }

    /** column IN (first, rest...) */
    @SafeVarargs
    public final SqlOperation<T> in(T first, T... rest) {
        java.util.ArrayList<Object> values = new java.util.ArrayList<>();
        values.add(first);
        java.util.Collections.addAll(values, rest);
        SqlOperation<T> operator = createOperator();
        operator.suffix = " IN ";
        operator.rawValue = values;
        operator.negated = true;
        return operator;
    }

    /** The backtick-quoted column name. */
    @Override
    public String getQuery() {
        return alias.getQuery();
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
