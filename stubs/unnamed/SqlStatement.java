// Stand-in for DBFlow's DatabaseStatement: a compiled SQL statement with numbered parameters.
package unnamed;

public interface SqlStatement {
    void bindLong(int index, long value);

    void bindDouble(int index, double value);

    void bindString(int index, String value);

    void bindBlob(int index, byte[] value);

    void bindNull(int index);

    default void bindFloat(int index, float value) {
        bindDouble(index, value);
    }

    /** A null string is bound as SQL NULL. */
    default void bindStringOrNull(int index, String value) {
        if (value != null) {
            bindString(index, value);
        } else {
            bindNull(index);
        }
    }

    /** Binds one value by its type: numbers as INTEGER or REAL, byte[] as BLOB, anything else as text. */
    default void bindValue(int index, Object value) {
        if (value == null) {
            bindNull(index);
        } else if (value instanceof Double || value instanceof Float) {
            bindDouble(index, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            bindLong(index, ((Number) value).longValue());
        } else if (value instanceof byte[]) {
            bindBlob(index, (byte[]) value);
        } else {
            bindString(index, value.toString());
        }
    }

    long executeInsert();

    long executeUpdateDelete();

    long simpleQueryForLong();

    void close();
}
