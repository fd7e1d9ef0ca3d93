// Stand-in for DBFlow's DatabaseHelperDelegate: creates the tables of a new database file and runs
// the migrations of every version an older file is upgraded through.
package unnamed;

import com.raizlabs.android.dbflow.config.FlowLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OpenHelperCallback {
    public final SessionStateCallback listener;
    public final BaseDatabase database;

    public OpenHelperCallback(SessionStateCallback listener, BaseDatabase database, OpenHelper backupHelper) {
        this.listener = listener;
        this.database = database;
    }

    private void createTables(SqliteDatabaseWrapper db) {
        for (Object adapter : database.tableAdapters.values()) {
            db.execSql(((ModelAccessor<?>) adapter).getCreationQuery());
        }
    }

    public void onCreate(SqliteDatabaseWrapper db) {
        db.beginTransaction();
        try {
            createTables(db);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (listener != null) {
            listener.onStopped(db);
        }
    }

    /** Tables new in this version are created first; then each version's migrations run in order. */
    public void onUpgrade(SqliteDatabaseWrapper db, int oldVersion, int newVersion) {
        List<Integer> versions = new ArrayList<>();
        for (Object version : database.listeners.keySet()) {
            int v = (Integer) version;
            if (v > oldVersion && v <= newVersion) {
                versions.add(v);
            }
        }
        Collections.sort(versions);
        db.beginTransaction();
        try {
            createTables(db);
            for (int version : versions) {
                for (Object item : (List<?>) database.listeners.get(version)) {
                    Migration migration = (Migration) item;
                    FlowLog.log(FlowLog.Level.I, "Migrating to version " + version + ": " + migration.getClass().getSimpleName(), null);
                    migration.onPreMigrate();
                    migration.migrate(db);
                    migration.onPostMigrate();
                }
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (listener != null) {
            listener.onProgress(db, oldVersion, newVersion);
        }
    }

    public void onOpen(SqliteDatabaseWrapper db) {
        if (listener != null) {
            listener.onStarted(db);
        }
    }
}
