/*
 * Owns one app database: it registers table adapters and per-version migrations, opens the SQLite
 * helper lazily and runs transactions on it. The constructor reads the AppDatabase entry from
 * FlowManager's config, and getOpenHelper builds the helper from that entry on first use.
 * getWritableConnection and transaction both go through that helper. close stops the connection
 * thread, releases each adapter's statements, closes the connection and deletes the database file,
 * so the next access opens a new, empty database.
 */
package unnamed;

import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public abstract class BaseDatabase {
    public final ConnectionHelper connectionHelper;
    public final DbConfig config;
    public SessionStateCallback callback;
    /**
     * Migrations grouped by version number; each key maps to a list that addListener creates on
     * first use.
     */
    public final HashMap listeners = new HashMap<>();
    public ChangeNotifier helper;
    /**
     * Model class mapped to its adapter; close walks these values to release each adapter's
     * compiled statements.
     */
    public final HashMap tableAdapters = new HashMap<>();
    /**
     * Table name mapped to model class; registering the same table name again replaces the earlier
     * class.
     */
    public final HashMap tableClasses = new HashMap<>();
    public final LinkedHashMap migrations = new LinkedHashMap<>();
    public final LinkedHashMap holders = new LinkedHashMap<>();
    /**
     * Null until getOpenHelper builds it; close sets it back to null so the next call builds a
     * fresh helper.
     */
    public SqlOpenHelper database;
    public boolean closed = false;

    public BaseDatabase() {
        FlowConfig configuration = FlowManager.config;
        if (configuration == null) {
            throw new IllegalStateException("Configuration is not initialized. Please call init(FlowConfig) in your application class.");
        }
        // When no AppDatabase entry exists, callback stays null and getDatabaseName falls back to
        // the class's simple name.
        DbConfig config = configuration.databaseConfigMap.get(AppDatabase.class);
        this.config = config;
        if (config != null) {
            this.callback = this.config.sessionCallback;
        }
        this.connectionHelper = new ConnectionHelper(this);
    }

    public final void addListener(int version, Migration migration) {
        Integer key = version;
        HashMap internalListeners = this.listeners;
        List listeners = (List) internalListeners.get(key);
        // Duplicates are not checked, so the same migration added twice for one version is stored
        // twice.
        if (listeners == null) {
            listeners = new ArrayList();
            internalListeners.put(version, listeners);
        }
        listeners.add(migration);
    }

    public final void registerTable(ModelAccessor adapter, GeneratedDatabaseHolder holder) {
        holder.putDatabaseForTable(adapter.getModelClass(), this);
        this.tableClasses.put(adapter.getTableName(), adapter.getModelClass());
        this.tableAdapters.put(adapter.getModelClass(), adapter);
    }

    public final void close() {
        if (this.closed) {
            return;
        }
        this.closed = true;
        ConnectionHelper helper = this.connectionHelper;
        ConnectionThread thread = helper.thread;
        // The flag is set under the thread's own monitor and the thread is then interrupted, so a
        // thread blocked in a wait wakes up and sees the stop request.
        synchronized (thread) {
            thread.stopRequested = true;
        }
        thread.interrupt();

        Iterator iterator = this.tableAdapters.values().iterator();
        while (iterator.hasNext()) {
            ModelAccessor adapter = (ModelAccessor) iterator.next();
            adapter.closeInsertStatement();
            adapter.closeCompiledStatement();
            adapter.closeDeleteStatement();
            adapter.closeUpdateStatement();
        }
        // If no helper was open yet, getOpenHelper creates one here, and it is closed straight
        // away.
        SqlOpenHelper helper2 = (SqlOpenHelper) this.getOpenHelper();
        helper2.getDatabase();
        helper2.connection.database.close();
        Context context = FlowManager.getContext();
        // Removes the file after the connection is closed, so stored rows do not survive close.
        context.deleteDatabase(this.getDatabaseFileName());
        this.database = null;
        // Resetting closed to false lets a later close run the whole sequence again.
        this.closed = false;
    }

    public final void transaction(Transaction callback) {
        DatabaseWrapper wrapper = this.getWritableConnection();
        SqliteDatabaseWrapper wrapper2;
        try {
            wrapper2 = (SqliteDatabaseWrapper) wrapper;
            wrapper2.beginTransaction();

            // setTransactionSuccessful is reached only if run returns normally; on any Throwable,
            // endTransaction runs without it and the error is rethrown.
            callback.run(wrapper2);

            wrapper2.setTransactionSuccessful();
        } catch (Throwable error) {
            SqliteDatabaseWrapper wrapper3 = (SqliteDatabaseWrapper) wrapper;
            wrapper3.endTransaction();
            throw error;
        }

        wrapper2.endTransaction();
    }

    public final String getDatabaseFileName() {
        return this.getDatabaseName() + ".db";
    }

    public String getDatabaseName() {
        DbConfig config = this.config;
        return config != null ? config.databaseName : AppDatabase.class.getSimpleName();
    }

    /**
     * Synchronized, so concurrent first calls build only one helper; a configured
     * openHelperCreator is used in place of the default SqlOpenHelper.
     */
    public final synchronized OpenHelper getOpenHelper() {
        if (this.database == null) {
            FlowConfig configuration = FlowManager.config;
            if (configuration == null) {
                throw new IllegalStateException("Configuration is not initialized. Please call init(FlowConfig) in your application class.");
            }

            DbConfig config = configuration.databaseConfigMap.get(AppDatabase.class);

            SessionStateCallback callback = this.callback;
            SqlOpenHelper helper;
            if (config != null && config.openHelperCreator != null) {
                helper = (SqlOpenHelper) config.openHelperCreator.createHelper(this, callback);
            } else {
                Context context = FlowManager.getContext();
                String file = this.getDatabaseFileName();
                helper = new SqlOpenHelper(context, file, null, 42);
                helper.callback = new OpenHelperCallback(callback, this, null);
            }
            // Assigned before initialize, so a same-thread call back into getOpenHelper during
            // initialize returns this helper instead of building a second one.
            this.database = helper;
            helper.initialize();
        }
        return this.database;
    }

    public final DatabaseWrapper getWritableConnection() {
        return ((SqlOpenHelper) this.getOpenHelper()).getDatabase();
    }
}
