// Stand-in for the DatabaseHolder that DBFlow generates for the app: the app's one database,
// AppDatabase, and the type converters its values need.
package com.raizlabs.android.dbflow.config;

import unnamed.AppDatabase;
import unnamed.CharacterConverter;

public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        typeConverters.put(Character.class, new CharacterConverter());
        databases.put(AppDatabase.class, new AppDatabase(this));
    }
}
