// Stand-in for DBFlow's DatabaseWrapper: one open database connection.
package unnamed;

public interface DatabaseWrapper {
    void execSql(String sql);

    CursorReader rawQuery(String sql, String[] args);

    SqlStatement compileStatement(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();
}
