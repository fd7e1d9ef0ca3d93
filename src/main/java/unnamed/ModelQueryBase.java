/*
 * Base for SQL queries whose text comes from getQuery and is logged through DBFlow's FlowLog.
 * queryForLong runs the text as a single-value query and exists tests that value. executeWrite
 * either inserts through a compiled statement or runs the SQL directly, depending on
 * getUpdateAction.
 */
package unnamed;

import android.database.sqlite.SQLiteDoneException;

import com.raizlabs.android.dbflow.config.FlowLog;

public abstract class ModelQueryBase<TModel> implements QueryProvider {
    public final Class<TModel> modelClass;

    public ModelQueryBase(Class<TModel> cls) {
        this.modelClass = cls;
    }

    public abstract CursorReader createStatement();

    /**
     * The default CHANGE steers executeWrite to plain execSql; a subclass must return INSERT to
     * get the compiled insert and the change notification.
     */
    public us.a getUpdateAction() {
        return us.a.CHANGE;
    }

    public final boolean exists(c11 databaseWrapper) {
        return queryForLong(databaseWrapper) > 0;
    }

    public final long queryForLong(c11 databaseWrapper) {
        try {
            String query = getQuery();
            FlowLog.Level level = FlowLog.Level.V;
            FlowLog.log(level, "Executing query: " + query, null);
            // The wrapper must be a SqliteDatabaseWrapper, or the cast throws ClassCastException.
            CompiledStatement compileStatement = ((SqliteDatabaseWrapper) databaseWrapper).compileStatement(query);
            try {
                return compileStatement.statement.simpleQueryForLong();
            } finally {
                compileStatement.close();
            }
        } catch (SQLiteDoneException e) {
            FlowLog.log(FlowLog.Level.W, "", e);
            return 0L;
        }
    }

    public CursorReader executeWrite(c11 databaseWrapper) {
        boolean equals = getUpdateAction().equals(us.a.INSERT);
        FlowLog.Level level = FlowLog.Level.V;
        if (equals) {
            String query = getQuery();
            FlowLog.log(level, "Compiling Query Into Statement: " + query, null);
            CompiledStatement compileStatement = ((SqliteDatabaseWrapper) databaseWrapper).compileStatement(query);
            try {
                // executeInsert returns the new row id, or -1 on failure, so only a successful
                // insert notifies listeners of the table change.
                if (compileStatement.statement.executeInsert() > 0) {
                    ChangeNotifier.get().notifyTableChanged(this.modelClass, getUpdateAction());
                }
            } finally {
                compileStatement.close();
            }
        } else {
            String query2 = getQuery();
            FlowLog.log(level, "Executing query: " + query2, null);
            ((SqliteDatabaseWrapper) databaseWrapper).execSql(query2);
        }
        // Both paths return null.
        return null;
    }

    @Override
    public final String toString() {
        return getQuery();
    }
}
