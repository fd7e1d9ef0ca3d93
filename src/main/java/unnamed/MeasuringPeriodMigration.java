package unnamed;

import android.database.sqlite.SQLiteException;

import de.zalriza.android.fundamentals.logger.b;

public final class MeasuringPeriodMigration extends SchemaBase<MeasuringPeriod> {

    public MeasuringPeriodMigration(Class tableClass) {
        super(tableClass);
    }

    @Override
    public final void onCreate() {
        // Base table setup runs before the extra columns are added.
        super.onCreate();

        addColumn(ColumnType.INTEGER, "mlo_flag");
        addColumn(ColumnType.TEXT, "mlo_mode");
        addColumn(ColumnType.TEXT, "mlo_frequencies");
    }

    /**
     * A failure on one column is logged, not rethrown, so onCreate still tries the remaining
     * columns.
     */
    public final void addColumn(ColumnType type, String name) {
        try {
            addTableColumn(type, name);
        } catch (SQLiteException e) {
            b.m.e("While adding column '" + name + "' to MeasuringPeriod table: " + e.getMessage());
        }
    }
}
