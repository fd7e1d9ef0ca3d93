// Stand-in for DBFlow's DatabaseHolder: which database each model class lives in, and the type
// converters that map values of a Java class to their database form.
package com.raizlabs.android.dbflow.config;

import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.BaseDatabase;
import unnamed.ValueConverter;

public abstract class DatabaseHolder {
    protected final Map<Class<?>, BaseDatabase> databases = new LinkedHashMap<>();
    protected final Map<Class<?>, BaseDatabase> databaseForTable = new LinkedHashMap<>();
    protected final Map<Class<?>, ValueConverter> typeConverters = new LinkedHashMap<>();

    public void putDatabaseForTable(Class<?> table, BaseDatabase database) {
        databaseForTable.put(table, database);
    }

    public BaseDatabase getDatabaseForTable(Class<?> table) {
        return databaseForTable.get(table);
    }

    public BaseDatabase getDatabase(Class<?> databaseClass) {
        return databases.get(databaseClass);
    }

    public Iterable<BaseDatabase> getDatabases() {
        return databases.values();
    }

    public ValueConverter getTypeConverterForClass(Class<?> valueClass) {
        return typeConverters.get(valueClass);
    }
}
