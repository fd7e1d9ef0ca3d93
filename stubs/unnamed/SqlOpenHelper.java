// Stand-in for DBFlow's FlowSQLiteOpenHelper: Android's SQLiteOpenHelper for one database file,
// handing creation, upgrades and opening to its OpenHelperCallback.
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class SqlOpenHelper extends SQLiteOpenHelper implements OpenHelper {
    public OpenHelperCallback callback;
    public SqliteDatabaseWrapper connection;

    public SqlOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /** Opens the file now, creating or upgrading it. */
    @Override
    public void initialize() {
        getDatabase();
    }

    @Override
    public synchronized SqliteDatabaseWrapper getDatabase() {
        if (connection == null || !connection.database.isOpen()) {
            connection = new SqliteDatabaseWrapper(getWritableDatabase());
        }
        return connection;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(new SqliteDatabaseWrapper(db));
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(new SqliteDatabaseWrapper(db), oldVersion, newVersion);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        callback.onOpen(new SqliteDatabaseWrapper(db));
    }
}
