/*
 * Migration step whose pre-migration hook runs the base step first and then adds one column chosen
 * by mode: mode 0 adds a REAL max_bandwidth column, and any other mode adds an INTEGER
 * missing_upnp_answer_count column.
 */
package unnamed;

public final class NumericMetricRecord extends AddColumnMigration {
    public final byte mode;

    public NumericMetricRecord(Class cls, byte b) {
        super(cls);
        this.mode = b;
    }

    @Override
    public final void onPreMigrate() {
        switch (this.mode) {
            case 0:
                super.onPreMigrate();
                addColumn(ColumnType.REAL, "max_bandwidth");
                return;
            default:
                super.onPreMigrate();
                addColumn(ColumnType.INTEGER, "missing_upnp_answer_count");
                return;
        }
    }
}
