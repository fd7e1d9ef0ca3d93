// Stand-in for DBFlow's FlowManager: set up once with FlowConfig, it opens the app's databases and
// finds the database, table name, ModelAccessor, type converter and model notifier of a model class.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import unnamed.AppDatabase;
import unnamed.BaseDatabase;
import unnamed.ChangeNotifier;
import unnamed.DbConfig;
import unnamed.DirectNotifier;
import unnamed.ModelAccessor;
import unnamed.SqlOpenHelper;
import unnamed.ValueConverter;

public final class FlowManager {
    public static FlowConfig config;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    /** Registers the databases of GeneratedDatabaseHolder and opens them (creating or upgrading the files). */
    public static synchronized void init(FlowConfig flowConfig) {
        closeDatabases();
        config = flowConfig;
        holder = new GeneratedDatabaseHolder();
        for (BaseDatabase database : holder.getDatabases()) {
            database.getWritableConnection();
        }
    }

    /** Closes the database connections and forgets the configuration. */
    public static synchronized void destroy() {
        closeDatabases();
        holder = null;
        config = null;
    }

    private static void closeDatabases() {
        if (holder != null) {
            for (BaseDatabase database : holder.getDatabases()) {
                if (database.database instanceof SqlOpenHelper) {
                    database.database.close();
                }
                database.database = null;
            }
        }
    }

    private static synchronized DatabaseHolder holder() {
        if (holder == null) {
            throw new IllegalStateException("The database is not initialized. Please call FlowManager.init(FlowConfig) in your application class.");
        }
        return holder;
    }

    public static Context getContext() {
        FlowConfig flowConfig = config;
        if (flowConfig == null) {
            throw new IllegalStateException("The database is not initialized. Please call FlowManager.init(FlowConfig) in your application class.");
        }
        return flowConfig.context;
    }

    public static BaseDatabase getAppDatabase() {
        return holder().getDatabase(AppDatabase.class);
    }

    public static BaseDatabase getDatabaseForTable(Class<?> table) {
        BaseDatabase database = holder().getDatabaseForTable(table);
        if (database == null) {
            throw new IllegalArgumentException("Model " + table.getName() + " is not a table of any database");
        }
        return database;
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAccessor<T> getModelAdapter(Class<T> table) {
        ModelAccessor<T> adapter = (ModelAccessor<T>) getDatabaseForTable(table).tableAdapters.get(table);
        if (adapter == null) {
            throw new IllegalArgumentException("Model " + table.getName() + " has no ModelAccessor");
        }
        return adapter;
    }

    /** The backtick-quoted table name. */
    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }

    public static ValueConverter getTypeConverterForClass(Class<?> valueClass) {
        return holder().getTypeConverterForClass(valueClass);
    }

    /** The notifier set in the table's DbConfig, else the shared DirectNotifier. */
    public static ChangeNotifier getModelNotifier(Class<?> table) {
        FlowConfig flowConfig = config;
        if (flowConfig != null) {
            DbConfig databaseConfig = flowConfig.databaseConfigMap.get(getDatabaseForTable(table).getClass());
            if (databaseConfig != null && databaseConfig.modelNotifier != null) {
                return databaseConfig.modelNotifier;
            }
        }
        return DirectNotifier.getInstance();
    }
}
