/*
 * A schema migration that runs the base pre-migrate step and then adds columns picked by a byte
 * tag. Tag 0 adds integer max and min link speed and a real average link speed. Any other tag adds
 * an integer frequency_band column.
 */
package unnamed;

public final class RadioMetricsSchema extends AddColumnMigration {

    public final byte TYPE_1;

    public RadioMetricsSchema(Class cls, byte b) {
        super(cls);
        TYPE_1 = b;
    }

    @Override
    public final void onPreMigrate() {
        byte b = TYPE_1;
        switch(b) {
            case 0: {
                // The base step runs first in both branches, before any columns are added.
                super.onPreMigrate();
                final ColumnType INTEGER = ColumnType.INTEGER;
                addColumn(INTEGER, "max_linkspeed");
                addColumn(INTEGER, "min_linkspeed");
                addColumn(ColumnType.REAL, "avg_linkspeed");
                return;
            }
            default: {
                super.onPreMigrate();
                addColumn(ColumnType.INTEGER, "frequency_band");
                return;
            }
        }
    }
}
