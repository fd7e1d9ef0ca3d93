/*
 * Adapts an SQLiteDatabase to the DatabaseWrapper interface by forwarding transactions and SQL
 * execution and by wrapping compiled statements and cursors in local types. Transaction calls
 * follow the platform order: begin, mark successful, end.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

public final class SqliteDatabaseWrapper implements DatabaseWrapper {

    public final SQLiteDatabase database;

    public SqliteDatabaseWrapper(SQLiteDatabase sQLiteDatabase) {
        this.database = sQLiteDatabase;
    }

    public final void beginTransaction() {
        this.database.beginTransaction();
    }

    public final CompiledStatement compileStatement(String str) {
        SQLiteStatement sqLiteStatement = this.database.compileStatement(str);
        return new CompiledStatement(sqLiteStatement);
    }

    public final void endTransaction() {
        this.database.endTransaction();
    }

    public final void execSql(String str) {
        this.database.execSQL(str);
    }

    public final CursorReader rawQuery(String str, String[] strArr) {
        Cursor rawQuery = this.database.rawQuery(str, strArr);

        // A cursor that already has the wrapper type is returned as it is; any other cursor is
        // wrapped, and the cursor field is set again after construction.
        if (rawQuery instanceof CursorReader) {
            return (CursorReader) rawQuery;
        }

        CursorReader cursorReader = new CursorReader(rawQuery);

        cursorReader.cursor = rawQuery;
        return cursorReader;
    }

    public final void setTransactionSuccessful() {
        this.database.setTransactionSuccessful();
    }

}
