/*
 * Migration for the MeasuringPeriod table: after the base pre-migration step, it adds three mlo_
 * columns, one INTEGER and two TEXT.
 */
package unnamed;

import android.database.sqlite.SQLiteException;

import de.zalriza.android.fundamentals.logger.FileLog;

public final class MeasuringPeriodMigration extends AddColumnMigration<MeasuringPeriod> {

    public MeasuringPeriodMigration(Class tableClass) {
        super(tableClass);
    }

    @Override
    public final void onPreMigrate() {
        super.onPreMigrate();

        tryAddColumn(ColumnType.INTEGER, "mlo_flag");
        tryAddColumn(ColumnType.TEXT, "mlo_mode");
        tryAddColumn(ColumnType.TEXT, "mlo_frequencies");
    }

    public final void tryAddColumn(ColumnType type, String name) {
        // An SQLiteException on one column is logged with the column name and swallowed, so the
        // remaining columns are still attempted.
        try {
            addColumn(type, name);
        } catch (SQLiteException e) {
            FileLog.Log2.errorWithTag("MIGRATION", "While adding column '" + name + "' to MeasuringPeriod table: " + e.getMessage());
        }
    }
}
