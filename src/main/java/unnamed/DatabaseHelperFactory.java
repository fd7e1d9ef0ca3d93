package unnamed;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Builds the open helper of AppDatabase: Android's SQLiteOpenHelper on the database file at
 * AppDatabase.VERSION, with table creation and migrations done by OpenHelperCallback.
 */
public final class DatabaseHelperFactory implements OpenHelperCreator {
    @Override
    public OpenHelper createHelper(BaseDatabase database, SessionStateCallback listener) {
        SqlOpenHelper helper = new SqlOpenHelper(FlowManager.getContext(), database.getDatabaseFileName(), null, AppDatabase.VERSION);
        helper.callback = new OpenHelperCallback(listener, database, null);
        return helper;
    }
}
