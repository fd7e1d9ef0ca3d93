/*
 * Migration step that, after the base migration, drops and recreates the tables of three model
 * classes using each table's current creation query, so any rows those tables held are lost.
 */
package unnamed;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.Arrays;

public final class DatabaseMigration extends Migration {

    @Override
    public final void migrate(DatabaseWrapper databaseWrapper) {
        super.migrate(databaseWrapper);
        // Recreate each table from its current definition
        for (Class cls : Arrays.asList(Measurement.class, MeasuringPeriod.class, MeasurementPeriodTable.class)) {
            ModelAccessor b = (ModelAccessor) FlowManager.getAppDatabase().tableAdapters.get(cls);
            // Classes without a registered table adapter are skipped.
            if (b != null) {
                String tableName = b.getTableName();
                // getClass() on the name and on the query throws NullPointerException before any
                // SQL for this table is run.
                tableName.getClass();
                String query = b.getCreationQuery();
                query.getClass();
                databaseWrapper.execSql("DROP TABLE IF EXISTS " + tableName + ";");
                databaseWrapper.execSql(query);
            }
        }
    }
}
